/*
 * Passes an (optional geocode, mode) pair unless the mode is MODIFY; whether a geocode is present
 * does not matter.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.Geocode

import io.reactivex.functions.Predicate

import kotlin.Pair

object NotModifyFilter : Predicate<Pair<Option<Geocode>, AddressSelectionViewModelImpl.Mode>> {
    override fun test(it: Pair<Option<Geocode>, AddressSelectionViewModelImpl.Mode>): Boolean
            = it.second != AddressSelectionViewModelImpl.Mode.MODIFY
}
