/*
 * Hides a single remote rewards feature flag from callers.
 */
package ca.lorsazo.customer.features.rewards.network

interface IRewardsRemoteConfigProvider {

    fun isBasePointsRemovalEnabled(): Boolean
}
