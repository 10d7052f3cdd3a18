/*
 * Configures a fragment's toolbar once its lifecycle reaches STARTED by setting the navigation
 * icon and its click handler, the title, and an optional menu. By default, a click pops the back
 * stack and falls back to the activity's back press when nothing was popped.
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

fun Fragment.setupNavigation(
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
            // Runs when popBackStack returns false, for example when popupTo's destination is not
            // on the stack.
            navActivity.onBackPressed()
        }
    }
) {
    lifecycleScope.launchWhenStarted {
        // An icon of -1 leaves the toolbar without a navigation icon
        if (icon != -1) {
            toolbar.setNavigationIcon(icon)
            // With no attached activity, no listener is set, so the icon shows but does nothing.
            activity?.let { navActivity ->
                toolbar.setNavigationOnClickListener {
                    navAction(navActivity)
                }
            }
        }
        toolbar.title = title ?: getNavController().currentDestination?.label ?: ""
        // A menu is inflated only when both the menu and its listener are non-null.
        if (menu != null && onMenuItemClickListener != null) {
            toolbar.inflateMenu(menu)
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }
}
