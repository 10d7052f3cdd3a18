/*
 * Error dialog data with an optional title, a required message and a step-2 flag that defaults to
 * false.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

data class ErrorDialogViewStub(
		val title: String?,
		val message: String,
		val shouldNavigateToStep2: Boolean = false
)
