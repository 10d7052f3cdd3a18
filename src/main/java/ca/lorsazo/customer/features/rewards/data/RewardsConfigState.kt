/*
 * The status of loading the config: loading, success or error, each a singleton with no payload.
 */
package ca.lorsazo.customer.features.rewards.data

sealed class RewardsConfigState {
    object Loading : RewardsConfigState()
    object Success : RewardsConfigState()
    object Error : RewardsConfigState()
}
