/*
 * Derives a mode from the optional geocode alone: None gives START and a present geocode gives
 * EDIT. The mode carried in the pair is ignored, so the result never depends on the current mode.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.model.Geocode

import io.reactivex.functions.Function

import kotlin.Pair

object OptionToMode : Function<Pair<Option<Geocode>, AddressSelectionViewModelImpl.Mode>, AddressSelectionViewModelImpl.Mode> {
    override fun apply(t: Pair<Option<Geocode>, AddressSelectionViewModelImpl.Mode>): AddressSelectionViewModelImpl.Mode
        = when (t.first) {
        None -> AddressSelectionViewModelImpl.Mode.START
        is Some -> AddressSelectionViewModelImpl.Mode.EDIT
    }
}
