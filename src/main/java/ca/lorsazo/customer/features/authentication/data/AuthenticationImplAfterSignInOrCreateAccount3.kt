/*
 * Adapts AuthenticationImpl.setCurrentAddress into a one-argument Kotlin function, so it can be
 * passed wherever a function from Address is expected. The observable of an optional
 * CustomerAndAddress is returned unchanged.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

internal class AuthenticationImplAfterSignInOrCreateAccount3(
    private val receiver: AuthenticationImpl
) : Function1<Address, Observable<Option<CustomerAndAddress>>> {
    override fun invoke(address: Address): Observable<Option<CustomerAndAddress>> {
        return receiver.setCurrentAddress(address)
    }
}
