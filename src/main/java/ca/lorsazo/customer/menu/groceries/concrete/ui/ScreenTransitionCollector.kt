/*
 * Enables the header MotionLayout transition only while the current screen type is ROOT. For any
 * other type, it collapses the toolbar first and then disables that transition.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.concrete.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenTransitionCollector(private val fragment: GroceriesMenuFragment) :
    FlowCollector<GroceriesCurrentScreenInformation> {
    override suspend fun emit(value: GroceriesCurrentScreenInformation) {
        if (value.type == GroceriesCurrentScreenType.ROOT) {
            fragment.binding.container.enableTransition(R.id.transition_header, true)
        } else {
            // Collapsing before disabling leaves the header collapsed on non-root screens, where
            // the disabled transition can no longer move it.
            fragment.collapseToolbar()
            fragment.binding.container.enableTransition(R.id.transition_header, false)
        }
    }

}
