/*
 * Carries the title and message text for one error dialog.
 */
package ca.lorsazo.customer.view.checkout

data class ErrorDialogViewStub(
    val title: String,
    val message: String
)
