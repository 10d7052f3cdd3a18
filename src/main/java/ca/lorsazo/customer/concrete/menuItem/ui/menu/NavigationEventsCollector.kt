/*
 * Handles close events. For a true value that has not been handled yet, it resets the bottom
 * button's loading state, closes menuDataManagerScope and navigates up.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.kotlin.Event
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventsCollector(private val menuFragment: MenuFragment) :
    FlowCollector<Event<Boolean>> {
    override suspend fun emit(event: Event<Boolean>) {
        // Null content or a false value leaves the screen as it is.
        event.getContentIfNotHandled()?.let { shouldClose ->
            if (shouldClose) {
                menuFragment.run {
                    menuScreenStateHandler.showLoadingState(
                        requireContext(),
                        binding.menuButtonContainer.menuBottomButton,
                        false
                    )
                    menuDataManagerScope.close()
                    findNavController().navigateUp()
                }
            }
        }
    }
}
