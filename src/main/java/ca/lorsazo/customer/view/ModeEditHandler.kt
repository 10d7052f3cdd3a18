/*
 * Ignores the emitted mode. It first hands the view model's previous address view model, if
 * present, to PreviousAddressEdit, and then sets the mode relay to EDIT.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.extras.extensions.ifPresent

import io.reactivex.functions.Consumer

class ModeEditHandler(val viewModel: AddressSelectionViewModelImpl) : Consumer<AddressSelectionViewModelImpl.Mode> {
    override fun accept(t: AddressSelectionViewModelImpl.Mode) {
        viewModel.previousAddressViewModel.ifPresent(PreviousAddressEdit(this))
        viewModel.modeRelay.accept(AddressSelectionViewModelImpl.Mode.EDIT)
    }
}
