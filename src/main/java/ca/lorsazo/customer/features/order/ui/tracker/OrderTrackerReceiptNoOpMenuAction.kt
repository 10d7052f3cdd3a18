/*
 * Action for the receipt menu item that does nothing.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.view.MenuItem

internal object OrderTrackerReceiptNoOpMenuAction : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) = Unit
}
