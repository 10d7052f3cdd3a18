/*
 * Window insets listener that dispatches on its id. Id 0 sends the view and insets to the
 * fragment's status bar handler, and any other value sends them to its navigation bar handler. It
 * returns whatever insets that handler returns.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class GroceriesInsetsListener(private val classId: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View,
                                     insets: WindowInsetsCompat): WindowInsetsCompat {
        when (classId) {
            0 -> return GroceriesMenuFragment.applyStatusBarInsets(view, insets)
            else -> return GroceriesMenuFragment.applyNavigationBarInsets(view, insets)
        }
    }
}
