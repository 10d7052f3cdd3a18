/*
 * Predicate that keeps only MODIFY; every other mode, including EDIT and START, is filtered out.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object IsModifyMode : Predicate<AddressSelectionViewModelImpl.Mode> {
    override fun test(it: AddressSelectionViewModelImpl.Mode): Boolean
            = it == AddressSelectionViewModelImpl.Mode.MODIFY
}
