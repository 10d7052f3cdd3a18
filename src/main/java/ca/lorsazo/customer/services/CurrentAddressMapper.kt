/*
 * Converts an annimon Optional of BasicAddress into an arrow Option of the app's Address. A
 * present value is mapped through BasicAddressToAddress first, and an empty Optional becomes None.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.toOption
import ca.lorsazo.customer.features.address.model.Address
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.model.BasicAddress
import io.reactivex.functions.Function

internal object CurrentAddressMapper : Function<Optional<BasicAddress>, Option<Address>> {
    override fun apply(optionAddress: Optional<BasicAddress>): Option<Address> {
        return optionAddress
            .map(BasicAddressToAddress)
            .toOption()
    }
}
