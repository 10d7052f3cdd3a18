/*
 * Decides whether a text differs from an optional geocode's short address; with no geocode, it
 * always reports a difference.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.address.api.model.Geocode

internal object AddressSelectionViewModelImplIsDifferentAddress : Function1<Triple<String, Option<Geocode>, Any?>, Boolean> {
    /**
     * Only the first two triple elements are read; the third is ignored.
     */
    override fun invoke(triple: Triple<String, Option<Geocode>, Any?>): Boolean {
        val first = triple.first
        val second = triple.second
        return when (second) {
            is None -> {
                true
            }
            is Some -> {
                // Plain case-sensitive string inequality, so "Main St" against "main st" counts as
                // different.
                second.t.shortAddress != first
            }
        }
    }
}
