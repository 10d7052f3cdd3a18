/*
 * Forwards every focus change on the view it is attached to to the fragment's static focus
 * handler.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View

class GroceriesFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        GroceriesMenuFragment.onViewFocusChange(view, hasFocus)
    }
}
