/*
 * Predicate that keeps only EDIT, rejecting START, MODIFY and any other mode.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object IsEditMode : Predicate<AddressSelectionViewModelImpl.Mode> {
    override fun test(it: AddressSelectionViewModelImpl.Mode): Boolean
            = it == AddressSelectionViewModelImpl.Mode.EDIT
}
