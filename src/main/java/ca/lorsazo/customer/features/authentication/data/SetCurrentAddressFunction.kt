/*
 * Given a bearer token, sends the held address to the network as the current one, then reduces the
 * Either reply to an Option through EitherToOptionMapper.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Address
import io.reactivex.ObservableSource

internal class SetCurrentAddressFunction(
    private val authentication: AuthenticationImpl,
    private val address: Address
) : (String) -> ObservableSource<Option<Any?>> {

    override fun invoke(bearer: String): ObservableSource<Option<Any?>> =
        authentication.network
            .setCurrentAddress(bearer, address)
            .map(EitherToOptionMapper)
}
