/*
 * Back-navigation click handler, debounced by its parent class, that closes the menu data manager
 * scope and then pops this fragment off the back stack.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.view.View
import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

internal class DebounceNavigateBackListener(
    debounceInterval: Long,
    private val fragment: MenuFragment
) : DebounceOnClickListener(debounceInterval) {
    override fun doClick(view: View) {
        fragment.menuDataManagerScope.close()
        fragment.findNavController().popBackStack()
    }
}
