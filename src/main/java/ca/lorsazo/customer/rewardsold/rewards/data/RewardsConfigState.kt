/*
 * Load state of the rewards config; no case carries data.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

sealed class RewardsConfigState {
    object Loading : RewardsConfigState()
    object Error : RewardsConfigState()
    object Success : RewardsConfigState()
}
