/*
 * Exposes one remote-config flag for enabling base points removal.
 */
package ca.lorsazo.customer.rewardsold.rewards.network

interface IRewardsRemoteConfigProvider {
    val isBasePointsRemovalEnabled: Boolean
}
