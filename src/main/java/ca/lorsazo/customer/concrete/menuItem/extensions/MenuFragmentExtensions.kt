/*
 * Turns on the fragment's scrollable window and passes 32 as well when the first adapter row is
 * QuantityInstructions.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow

internal fun Fragment.setScrollFlagForItems(data: List<MenuItemsAdapter>) {
    // The list must not be empty, because data[0] throws on an empty list.
    if (data[0] is MenuItemsAdapter.QuantityInstructions) {
        setScrollableWindow(true, 32)
    } else {
        setScrollableWindow(true)
    }
}
