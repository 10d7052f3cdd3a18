/*
 * Enumerates two error-dialog states, TRY_AGAIN and GENERIC_ERROR, which carry no data.
 */
package ca.lorsazo.customer.extras.extensions

enum class FragmentErrorStateDialog {
    TRY_AGAIN, GENERIC_ERROR
}
