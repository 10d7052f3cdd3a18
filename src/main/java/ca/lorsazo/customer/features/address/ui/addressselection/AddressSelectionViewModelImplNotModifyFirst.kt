/*
 * Gives true for every mode except MODIFY, the exact inverse of the MODIFY check.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object AddressSelectionViewModelImplNotModifyFirst : Function1<AddressSelectionViewModelImpl.Mode, Boolean> {
    override fun invoke(it: AddressSelectionViewModelImpl.Mode): Boolean {
        return it != AddressSelectionViewModelImpl.Mode.MODIFY
    }
}
