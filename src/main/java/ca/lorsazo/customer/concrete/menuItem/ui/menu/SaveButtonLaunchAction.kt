package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveButtonLaunchAction(private val menuFragment: MenuFragment) : () -> Unit {
    override fun invoke() {
        // The launch is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // during the update.
        menuFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // A null state or a null saveButtonState never saves, because stillRequiresSelection
            // must be exactly false.
            val itemState = menuFragment.viewModel.updateData(true)
            /** save only when there is nothing to scroll to and no selection is still required **/
            if (itemState?.saveButtonState?.scrollToOnError.isNullOrEmpty() && itemState != null && itemState.saveButtonState?.stillRequiresSelection == false) {
                menuFragment.viewModel.saveItem()
            }
        }
    }
}
