/*
 * Fetches the customer config for an optional customer id and referral code, and turns any network
 * error into an empty Option emitted through an Observable.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.shim.CustomerConfig
import io.reactivex.Observable

class CustomerConfigLiveLambda(private val impl: AuthenticationImpl): (Pair<Option<String?>, Option<String?>>) -> Observable<Option<CustomerConfig>> {
    override fun invoke(pair: Pair<Option<String?>, Option<String?>>): Observable<Option<CustomerConfig>> {
        // Both Options hold nullable strings, so None and Some(null) each reach the network as
        // null.
        val (customerId, referralCode) = pair

        return impl.network.getCustomerConfig(
            customerId.orNull(),
            referralCode.orNull()
        )
            .map(GetCustomerConfigLiveEitherToOption)
            .toObservable()
    }
}
