/*
 * Returns the second element of the pair, the mode, ignoring whatever the first element holds.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object ToolbarClickedMode : (Pair<*, AddressSelectionViewModelImpl.Mode>) -> AddressSelectionViewModelImpl.Mode{
    override fun invoke(pair: Pair<*, AddressSelectionViewModelImpl.Mode>): AddressSelectionViewModelImpl.Mode {
        return pair.second
    }

}
