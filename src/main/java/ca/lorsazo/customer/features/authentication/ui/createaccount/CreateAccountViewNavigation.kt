/*
 * Closed set of navigation targets the create-account screen can emit, one singleton each.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount

sealed class CreateAccountViewNavigation {
	object SignUpWithEmail : CreateAccountViewNavigation()
	object Login : CreateAccountViewNavigation()
	object Back : CreateAccountViewNavigation()
}
