/*
 * Checks for the MODIFY mode by equality, yielding true for it and false for all others.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object AddressSelectionViewModelImplIsModifySecond : Function1<AddressSelectionViewModelImpl.Mode, Boolean> {
    override fun invoke(it: AddressSelectionViewModelImpl.Mode): Boolean {
        return it == AddressSelectionViewModelImpl.Mode.MODIFY
    }
}
