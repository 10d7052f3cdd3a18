/*
 * Maps every (flag, mode) pair to EDIT; both the flag and the incoming mode are ignored.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

import kotlin.Pair

object AlwaysEditMapper : Function<Pair<Boolean, AddressSelectionViewModelImpl.Mode>, AddressSelectionViewModelImpl.Mode> {
    override fun apply(it: Pair<Boolean, AddressSelectionViewModelImpl.Mode>): AddressSelectionViewModelImpl.Mode
        = AddressSelectionViewModelImpl.Mode.EDIT
}
