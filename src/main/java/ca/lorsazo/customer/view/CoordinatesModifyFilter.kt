/*
 * Passes a (coordinates, mode) pair only when the mode is MODIFY; the coordinates themselves are
 * never examined.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Coordinates

import io.reactivex.functions.Predicate

import kotlin.Pair

object CoordinatesModifyFilter : Predicate<Pair<Coordinates, AddressSelectionViewModelImpl.Mode>> {
    override fun test(it: Pair<Coordinates, AddressSelectionViewModelImpl.Mode>): Boolean
        = it.second == AddressSelectionViewModelImpl.Mode.MODIFY
}
