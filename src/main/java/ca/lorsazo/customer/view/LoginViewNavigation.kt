/*
 * Lists the places the login screen can send the user after sign-in or a forgot-password click.
 */
package ca.lorsazo.customer.view

sealed class LoginViewNavigation {

    object Return : LoginViewNavigation()

    object AddressEntry : LoginViewNavigation()

    object Restaurants : LoginViewNavigation()

    object ForgotPassword : LoginViewNavigation()
}
