/*
 * Configures a fragment's toolbar once it is started. The back icon is shown as an always-visible
 * menu item, not as the navigation icon, and the title and an optional inflated menu are set after
 * it. A click on the icon runs navAction, which by default pops the back stack or falls back to
 * the activity's back press.
 */
package ca.lorsazo.customer.core_android.extensions

import android.app.Activity
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.uikit.R

fun Fragment.setupNewNavigation(
    toolbar: Toolbar,
    @DrawableRes icon: Int = R.drawable.ic_arrow_left,
    title: String? = null,
    popupTo: Option<Int> = None,
    menu: Int? = null,
    onMenuItemClickListener: ((MenuItem) -> Boolean)? = null,
    navAction: (Activity) -> Unit = { navActivity ->
        val popped = when (popupTo) {
            is None -> getNavController().popBackStack()
            is Some -> getNavController().popBackStack(popupTo.t, false)
        }

        if (!popped) {
            navActivity.onBackPressed()
        }
    }
) {
    lifecycleScope.launchWhenStarted {
        // The navigation icon is shown as a menu action; -1 means no icon
        if (icon != -1) {
            // The item is added with group 0, id 0, order 1 and an empty title.
            val menuIcon = toolbar.menu.add(0, 0, 1, "").apply {
                setIcon(icon)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            activity?.let { navActivity ->
                menuIcon.setOnMenuItemClickListener {
                    navAction(navActivity)
                    // Returning true consumes the click, so the toolbar's menu listener does not
                    // also get it.
                    true
                }
            }
        }
        toolbar.title = title ?: getNavController().currentDestination?.label ?: ""
        if (menu != null && onMenuItemClickListener != null) {
            // Inflated after the icon item, so these items join the same menu.
            toolbar.inflateMenu(menu)
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }
}
