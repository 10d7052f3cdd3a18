/*
 * Maps every Mode to the single Back navigation value; the mode argument is never inspected.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object AddressSelectionViewModelImplBackSecond : Function1<AddressSelectionViewModelImpl.Mode, AddressSelectionNavigation.Back> {
    override fun invoke(it: AddressSelectionViewModelImpl.Mode): AddressSelectionNavigation.Back {
        return AddressSelectionNavigation.Back
    }
}
