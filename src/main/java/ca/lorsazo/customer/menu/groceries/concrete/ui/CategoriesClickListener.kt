/*
 * Handles a debounced tap on the categories button by calling the fragment's
 * onCategoriesButtonListener. debounceTime is passed straight to DebounceOnClickListener, whose
 * doClick hook this overrides.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

internal class CategoriesClickListener(debounceTime: Long, private val fragment: GroceriesMenuFragment) :
    DebounceOnClickListener(
        debounceTime
    ) {
    override fun doClick(v: View) {
        fragment.onCategoriesButtonListener()
    }
}
