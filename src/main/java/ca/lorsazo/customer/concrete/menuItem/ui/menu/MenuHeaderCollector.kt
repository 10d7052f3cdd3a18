/*
 * Passes each non-null header to the fragment's updateHeader. Null emissions are ignored.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import kotlinx.coroutines.flow.FlowCollector

internal class MenuHeaderCollector(private val menuFragment: MenuFragment) : FlowCollector<MenuHeader?> {
    override suspend fun emit(header: MenuHeader?) {
        header?.let {
            menuFragment.updateHeader(header)
        }
    }
}
