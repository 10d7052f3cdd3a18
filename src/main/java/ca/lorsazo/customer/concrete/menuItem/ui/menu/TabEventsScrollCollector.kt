/*
 * Moves the category tab to the scrolled position only while updateViewState is false.
 * DataFlowCollector sets that flag to true on every list emission.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import kotlinx.coroutines.flow.FlowCollector

internal class TabEventsScrollCollector(private val menuFragment: MenuFragment) :
    FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (position, _) = value
        if (!menuFragment.updateViewState) {
            menuFragment.binding.menuTabContainer.categoryTab.updateTabOnScroll(position)
        }
    }
}
