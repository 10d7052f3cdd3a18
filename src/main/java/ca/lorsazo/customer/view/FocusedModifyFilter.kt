/*
 * Passes a (flag, mode) pair only when the flag is true and the mode is MODIFY; otherwise it is
 * dropped.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

import kotlin.Pair

object FocusedModifyFilter : Predicate<Pair<Boolean, AddressSelectionViewModelImpl.Mode>> {
    override fun test(it: Pair<Boolean, AddressSelectionViewModelImpl.Mode>): Boolean
            = it.first && it.second == AddressSelectionViewModelImpl.Mode.MODIFY
}
