/*
 * Sends a debounced tap on the back button to the fragment's navigateBack, with debounceTime
 * handed straight to DebounceOnClickListener.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

internal class NavigateBackClickListener(debounceTime: Long, private val fragment: GroceriesMenuFragment) :
    DebounceOnClickListener(
        debounceTime
    ) {
    override fun doClick(v: View) {
        fragment.navigateBack()
    }
}
