/*
 * Forwards each emitted pair from the save-button flow to the fragment, splitting it into the
 * landingOnSubmit flag and the SaveButtonState for handleSaveButtonState.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartSaveButtonEventsCollector(private val menuFragment: MenuFragment) :
    FlowCollector<Pair<Boolean, SaveButtonState>> {
    override suspend fun emit(value: Pair<Boolean, SaveButtonState>) {
        val (landingOnSubmit, saveButtonState) = value
        menuFragment.handleSaveButtonState(landingOnSubmit, saveButtonState)
    }
}
