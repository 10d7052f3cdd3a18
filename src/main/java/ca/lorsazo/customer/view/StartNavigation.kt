/*
 * Lists the start screen's navigation targets: go back, get started, or login/sign-up.
 */
package ca.lorsazo.customer.view

sealed class StartNavigation {
    object GoBack : StartNavigation()
    object GetStarted : StartNavigation()
    object LoginOrSignUp : StartNavigation()
}
