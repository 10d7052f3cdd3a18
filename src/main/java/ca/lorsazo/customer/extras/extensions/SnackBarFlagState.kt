/*
 * Enumerates three snackbar states: success, error, or gone.
 */
package ca.lorsazo.customer.extras.extensions

enum class SnackBarFlagState {
    SUCCESS,
    ERROR,
    GONE
}
