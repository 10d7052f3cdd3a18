/*
 * The status of loading the rewards profile: loading, a success that carries the profile, or one
 * error.
 */
package ca.lorsazo.customer.features.rewards.data

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile

sealed class RewardsProfileState {
    object Loading : RewardsProfileState()
    data class Success(val profile: RewardsProfile) : RewardsProfileState()
    object Error : RewardsProfileState()
}
