/*
 * Save-button callback that ignores its visibility flag and acts on the captured state. For a
 * sold-out item it closes the data manager scope and navigates up. Otherwise it sends the
 * add-to-cart request to the view model inside a performance timer.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.performance.traces.StepThreeTraces

internal class HandleSaveButtonStateLambda(
    private val state: SaveButtonState,
    private val fragment: MenuFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (state.soldOut) {
            fragment.menuDataManagerScope.close()
            fragment.findNavController().navigateUp()
        } else {
            // Halts any scroll in progress before the add-to-cart action starts.
            fragment.binding.menuRecyclerView.stopScroll()
            // The timer covers only the onAddToCartClicked call, because it is stopped on the next
            // line after the call returns.
            fragment.performanceLogger.startTimer(StepThreeTraces.ADD_MENU_ITEM_TO_CART.value)
            val action = SaveButtonLaunchAction(fragment)
            fragment.viewModel.onAddToCartClicked(action)
            fragment.performanceLogger.stopTimer(StepThreeTraces.ADD_MENU_ITEM_TO_CART.value)
        }
        // Runs in both branches, so nested scrolling is re-enabled whichever branch ran.
        fragment.binding.menuRecyclerView.isNestedScrollingEnabled = true
    }
}
