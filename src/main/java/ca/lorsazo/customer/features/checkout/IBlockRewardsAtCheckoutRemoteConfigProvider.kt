/*
 * Declares one boolean check telling checkout whether to block rewards for cannabis.
 */
package ca.lorsazo.customer.features.checkout

interface IBlockRewardsAtCheckoutRemoteConfigProvider {

    fun shouldBlockRewardsAtCheckoutForCannabis(): Boolean
}
