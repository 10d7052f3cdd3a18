/*
 * Main rewards state: Loading, Error, or Success carrying a RewardsComponentsView built from the
 * messages, profile, pass and offers statuses.
 */
package ca.lorsazo.customer.rewards.ui.uistate

import ca.lorsazo.customer.rewards.model.RewardsComponentsView

sealed class RewardsUiState {

    data object Loading : RewardsUiState()

    data object Error : RewardsUiState()

    data class Success(
        val rewardsComponentsData: RewardsComponentsView
    ) : RewardsUiState()
}
