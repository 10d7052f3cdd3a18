/*
 * Lists the two screens the change-password logic can navigate to.
 */
package ca.lorsazo.customer.view

sealed class ChangePasswordViewNavigation {
    object GoBack : ChangePasswordViewNavigation()
    object ForgotPassword : ChangePasswordViewNavigation()
}
