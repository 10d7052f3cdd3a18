/*
 * Serves as the rewards module's data source by delegating to app services: the auth token comes
 * from the auth provider, config, history and profile requests go to the customer gateway, and
 * login state comes from preferences and the user session. Network calls return single results
 * that carry failures as Either values, while login id and logged-in state are ongoing streams.
 */
package ca.lorsazo.customer.features.rewards.composition.provider

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.registration.modules.IUserSession
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsProvider
import ca.lorsazo.customer.services.network.GatewayCustomer

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

class RewardsProvider(
    private val authProvider: AuthProvider,
    private val userSession: IUserSession,
    private val gatewayCustomer: GatewayCustomer,
    private val preferences: IAuthenticationPreferences
) : IRewardsProvider {

    /**
     * Fetched on every read and may be null when no token is available.
     */
    override val authenticationToken: String? get() = authProvider.fetchAuthToken()

    override fun getRewardsConfig(): Single<Either<NetworkError, String>> = gatewayCustomer.getRewardsConfig()

    override fun getRewardsHistory(customerId: String): Single<Either<NetworkError, RewardsHistory>> = gatewayCustomer.getRewardsHistory(customerId)

    override fun getRewardsProfile(customerId: String): Single<Either<NetworkError, RewardsProfile>> = gatewayCustomer.getRewardsProfile(customerId)

    /**
     * Emits Option values, so a missing customer id arrives as an empty option rather than null.
     */
    override fun observeLoginId(): Observable<Option<String>> = preferences.customerIdLive

    override fun observeUserLoggedIn(): Flow<Boolean> = userSession.userLoggedInFlow
}
