/*
 * Gets the ButtonStyle for a ButtonState by calling its style() method, nothing more.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object ButtonStyleOf : (AddressSelectionViewModelImpl.ButtonState) -> AddressSelectionViewModelImpl.ButtonStyle {
    override fun invoke(it: AddressSelectionViewModelImpl.ButtonState) =
        it.style()
}
