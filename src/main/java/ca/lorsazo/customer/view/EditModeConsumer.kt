package ca.lorsazo.customer.view

import arrow.core.some
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Consumer

/** Restores the previously selected address and switches back to edit mode. */
internal class EditModeConsumer(private val impl: AddressSelectionViewModelImpl) : Consumer<Mode> {
    override fun accept(it: Mode) {
        // The selection is pushed before the mode changes; with no previous address, only the mode
        // switches.
        impl.previousAddressViewModel.ifPresent { impl.addressSelectedRelay.accept(it.some()) }
        impl.modeRelay.accept(Mode.EDIT)
    }
}
