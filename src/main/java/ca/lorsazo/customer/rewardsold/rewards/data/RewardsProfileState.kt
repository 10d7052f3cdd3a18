/*
 * Load state of the rewards profile. Only Success carries data, and there is a single Error case.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile

sealed class RewardsProfileState {
    object Loading : RewardsProfileState()
    object Error : RewardsProfileState()
    data class Success(val profile: RewardsProfile) : RewardsProfileState()
}
