/*
 * Navigation targets for forgot-password: go back, or show a success dialog with given text.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword

sealed class ForgotPasswordViewNavigation {
    object Back : ForgotPasswordViewNavigation()

    data class SuccessDialog(val title: String, val message: String, val buttonText: String) :
        ForgotPasswordViewNavigation()
}
