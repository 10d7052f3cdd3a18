/*
 * Maps a back-press event paired with the current mode to just that mode, and drops the Unit
 * event.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object OnBackPressedEventModeSelector : Function1<Pair<Unit, AddressSelectionViewModelImpl.Mode>, AddressSelectionViewModelImpl.Mode> {
    override fun invoke(it: Pair<Unit, AddressSelectionViewModelImpl.Mode>) = it.second
}
