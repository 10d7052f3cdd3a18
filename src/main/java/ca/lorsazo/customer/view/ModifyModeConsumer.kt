/*
 * Wraps each received Geocode in Some and pushes it to the view model's addressSelectedRelay.
 */
package ca.lorsazo.customer.view

import arrow.core.some
import ca.lorsazo.customer.model.Geocode
import kotlin.Unit

internal class ModifyModeConsumer(private val impl: AddressSelectionViewModelImpl) : (Geocode) -> Unit {
    override fun invoke(it: Geocode) = impl.addressSelectedRelay.accept(it.some())
}
