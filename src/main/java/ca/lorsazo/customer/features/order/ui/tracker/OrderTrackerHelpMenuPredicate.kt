/*
 * Predicate that returns true only for a menu item whose id is R.id.action_help.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.view.MenuItem
import com.lorretor.lorsazo_android.R

internal object OrderTrackerHelpMenuPredicate : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean = item.itemId == R.id.action_help
}
