/*
 * Adapts the toKt extension into an annimon stream Function, so an Optional of BasicAddress can be
 * mapped straight into the app's Address model.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.model.bridge.toKt
import com.lorretor.lorsazo_android.model.BasicAddress

internal object BasicAddressToAddress : com.annimon.stream.function.Function<BasicAddress, Address> {
    override fun apply(address: BasicAddress): Address = address.toKt()
}
