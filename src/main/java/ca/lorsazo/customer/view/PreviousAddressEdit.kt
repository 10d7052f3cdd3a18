package ca.lorsazo.customer.view

import arrow.core.some
import ca.lorsazo.customer.model.Geocode

/**
 * Pushes the saved address back as the selection when ModeEditHandler leaves MODIFY.
 */
internal class PreviousAddressEdit(private val handler: ModeEditHandler) : (Geocode) -> Unit {
    override fun invoke(it: Geocode) = handler.viewModel.addressSelectedRelay.accept(it.some())
}
