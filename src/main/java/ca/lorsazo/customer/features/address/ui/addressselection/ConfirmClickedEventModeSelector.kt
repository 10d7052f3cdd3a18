/*
 * Reduces a confirm-click pair to its second element, the current mode, and ignores the first
 * element.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object ConfirmClickedEventModeSelector : Function1<Pair<*, AddressSelectionViewModelImpl.Mode>, AddressSelectionViewModelImpl.Mode> {
    override fun invoke(it: Pair<*, AddressSelectionViewModelImpl.Mode>) = it.second
}
