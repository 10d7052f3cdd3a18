package ca.lorsazo.customer.view

/**
 * Destinations for navigateTo; ForgotPasswordViewModelImpl emits Back after a successful reset.
 */
sealed class ForgotPasswordViewNavigation {
    object Back : ForgotPasswordViewNavigation()
}
