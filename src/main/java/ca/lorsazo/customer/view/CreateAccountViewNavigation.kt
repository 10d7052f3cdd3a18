/*
 * Destinations the create-account screen can request: login or email sign-up.
 */
package ca.lorsazo.customer.view

sealed class CreateAccountViewNavigation {
  object Login : CreateAccountViewNavigation()
  object SignUpWithEmail : CreateAccountViewNavigation()
}
