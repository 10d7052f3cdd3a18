/*
 * Converts an optional user address from the Lightweight-Stream-API Optional into an arrow Option
 * of Address. It maps the contained value with the nested converter, then hands the result to
 * toOption.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.reactive.toOption
import com.annimon.stream.Optional
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getCurrentAddressBridge$1` : Lambda<Option<Address>>(1),
    Function1<Optional<UserAddress>, Option<Address>> {

    override fun invoke(optionAddress: Optional<UserAddress>): Option<Address> {
        // The nested converter runs only when a value is present, since Optional.map skips empty
        // Optionals.
        return optionAddress.map(`OrderManagerImpl$getCurrentAddressBridge$1$1`.INSTANCE).toOption()
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getCurrentAddressBridge$1`()
    }
}
