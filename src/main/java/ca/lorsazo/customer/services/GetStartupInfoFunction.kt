/*
 * Loads startup data for an optional customer id and returns it as a Single of either a
 * connectivity problem or StartupInfo, using the referral code given at construction. With no id,
 * only the customer config is fetched and wrapped with an empty customer part. With an id, the
 * gateway's startup info is fetched and also pushed to the authentication's startupInfoRelay. In
 * both branches the result is passed to authentication.onStartupInfo once the Single succeeds.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.extensions.mapLeft
import ca.lorsazo.customer.extras.extensions.mapRight
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.StartupInfo

import io.reactivex.Single
import io.reactivex.functions.Function

internal class GetStartupInfoFunction(
    private val authentication: AuthenticationImpl,
    private val referralCode: Option<String>
) : Function<Option<String>, Single<Either<ConnectivityProblem, StartupInfo>>> {

    override fun apply(customerId: Option<String>): Single<Either<ConnectivityProblem, StartupInfo>> {
        // Every Left from either source becomes ConnectivityProblem, so the kind of network error
        // is lost; the relay gets None when the gateway call failed.
        val startupInfo = when (customerId) {
            // Without a customer only the customer config is fetched
            is None -> authentication.network.getCustomerConfig(
                socialProviderToken = null,
                referralCode = referralCode.orNull()
            ).mapLeft { ConnectivityProblem }.mapRight { config -> StartupInfo(None, config) }

            is Some -> authentication.gateway.getStartupInfo(
                customerId = customerId.t,
                referralCode = referralCode.orNull()
            ).mapLeft { ConnectivityProblem }
                .doOnSuccess { result -> authentication.startupInfoRelay.accept(result.toOption()) }
        }
        // Chained after the Some branch's doOnSuccess, so this hook runs after the relay update.
        return startupInfo.doOnSuccess { result -> authentication.onStartupInfo(result) }
    }

}
