/*
 * Menu item callback whose delegated lambda is empty, so any item passed in is ignored.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.view.MenuItem

object NoOpMenuItemListener : (MenuItem) -> Unit by {}
