/*
 * Login state for the rewards screen, with three cases that carry no data: Loading, NotLoggedIn
 * and LoggedIn.
 */
package ca.lorsazo.customer.rewards.ui.uistate

sealed class RewardsLoginUiState {

    data object Loading : RewardsLoginUiState()

    data object NotLoggedIn : RewardsLoginUiState()

    data object LoggedIn : RewardsLoginUiState()
}
