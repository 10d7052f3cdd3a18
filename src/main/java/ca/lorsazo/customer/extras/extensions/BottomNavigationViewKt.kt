/*
 * Shows or hides a text badge on one bottom-navigation tab. The badge layout is inflated into the
 * tab's view the first time it is needed and reused after that.
 */
package ca.lorsazo.customer.extras.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import ca.lorsazo.customer.features.home.model.Badge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R

fun BottomNavigationView.setBadge(@IdRes tabResId: Int, badge: Badge) {
    val badgeView = getOrCreateBadge(this, tabResId)
    // If the tab id or badge text view is not found, badgeView is null and nothing changes.
    badgeView?.apply {
        if (badge.visibility) {
            text = badge.text
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}

private fun getOrCreateBadge(bottomBar: View, tabResId: Int): TextView? {
    return bottomBar.findViewById<ViewGroup>(tabResId)?.let { badgeContainer ->
        badgeContainer.findViewById<TextView>(R.id.bottom_nav_badge_text) ?: run {
            LayoutInflater.from(badgeContainer.context)
                .inflate(R.layout.view_rewards_tab_badge, badgeContainer, true)
            // Inflating with attachToRoot set to true adds the layout to the container, so the
            // TextView is found by searching the container again.
            badgeContainer.findViewById<TextView>(R.id.bottom_nav_badge_text)
        }
    }
}
