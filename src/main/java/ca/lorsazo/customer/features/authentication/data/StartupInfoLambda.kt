/*
 * Loads startup data for an optional customer id, with a referral code fixed at construction. With
 * no id, it fetches only the customer config and wraps it as a StartupInfo with no customer. With
 * an id, it asks the gateway for full startup info. Both branches reduce network errors to
 * ConnectivityProblem, and every result then passes through StartupCustomerUpdater.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.other.model.ConnectivityProblem
import ca.lorsazo.customer.reactive.mapLeft
import ca.lorsazo.customer.reactive.mapRight
import io.reactivex.Single

class StartupInfoLambda(
    private val impl: AuthenticationImpl,
    private val referralCode: Option<String>
): (Option<String>) -> Single<Either<ConnectivityProblem, StartupInfo>> {
    override fun invoke(customerId: Option<String>): Single<Either<ConnectivityProblem, StartupInfo>> {
        return when(customerId) {
            is None -> {
                impl.network.getCustomerConfig(
                    customerId = null,
                    referralCode = referralCode.orNull()
                )
                    .mapLeft(StartupNoIdNetworkErrorMapper)
                    .mapRight(StartupNoIdConfigMapper)
            }
            is Some -> {
                impl.gateway.getStartupInfo(
                    customerId.t,
                    referralCode.orNull()
                )
                    .mapLeft(StartupInfoNetworkErrorMapper)
                    .doOnSuccess(StartupCacheSink(impl))
            }
        }
            .doOnSuccess(StartupCustomerUpdater(impl))
    }
}
