/*
 * Gives rewards code one entry point for rewards data and identity. The three rewards calls pass
 * straight through to the customer gateway and return whatever it returns. The login id and
 * customer id streams come unchanged from authentication preferences. History and profile need a
 * customer id, which callers can read from the customer id stream; config needs none.
 */
package ca.lorsazo.customer.features.rewards.composition.data

import arrow.core.Option

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.rewardsold.rewards.data.IRewardsServiceProvider
import ca.lorsazo.customer.services.network.GatewayCustomer

import io.reactivex.Observable

class RewardsServiceProvider(
    private val gatewayCustomer: GatewayCustomer,
    private val authenticationPreferences: IAuthenticationPreferences
) : IRewardsServiceProvider {

    override fun getRewardsHistory(customerId: String) =
        gatewayCustomer.getRewardsHistory(customerId)

    override fun getRewardsProfile(customerId: String) =
        gatewayCustomer.getRewardsProfile(customerId)

    override fun getRewardsConfig() =
        gatewayCustomer.getRewardsConfig()

    override fun getLoginId(): Observable<Option<String>> {
        return authenticationPreferences.loginId
    }

    override fun getCustomerIdLive(): Observable<Option<String>> {
        return authenticationPreferences.customerIdLive
    }
}
