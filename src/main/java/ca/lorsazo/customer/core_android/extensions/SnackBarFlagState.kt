/*
 * Lists the three states of a snackbar flag: success, error or hidden.
 */
package ca.lorsazo.customer.core_android.extensions

enum class SnackBarFlagState {
    SUCCESS, ERROR, GONE
}
