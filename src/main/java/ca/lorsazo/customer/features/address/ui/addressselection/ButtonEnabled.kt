/*
 * Reads whether a ButtonState is enabled by delegating to its enabled() method.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object ButtonEnabled : (AddressSelectionViewModelImpl.ButtonState) -> Boolean {
    override fun invoke(it: AddressSelectionViewModelImpl.ButtonState) =
        it.enabled()
}
