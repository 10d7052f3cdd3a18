/*
 * Treats tab scrolling as settled only when the state is IDLE and nearlyEquals matches the offset
 * to 0f.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.components.views.CustomTabLayout
import ca.lorsazo.customer.core_android.extensions.nearlyEquals

private object IsTabScrollIdle : (Pair<CustomTabLayout.ScrollState, Float>) -> Boolean by {
    val (scrollState, positionOffset) = it
    positionOffset.nearlyEquals(0f) && scrollState == CustomTabLayout.ScrollState.IDLE
}
