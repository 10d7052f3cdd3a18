/*
 * Binds a plain filler row whose height and background come from the item, and reports taps on it
 * through onEvent.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.view.View
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr

internal data class EmptyViewViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val view: View,
) : RestaurantListViewHolder(view) {

    fun bind(v: RestaurantsListItem.EmptyView) {
        with(view) {
            // Height and background are reset on every bind because a recycled view may still
            // carry another item's values.
            setLayoutHeight(v.height)
            background = context.getDrawableFromAttr(v.color)
            // The click passes the whole item on, so the receiver can tell which empty row was
            // tapped.
            setOnClickListener { onEvent(RestaurantAdapterEvent.EmptyView.OnEmptyViewClick(v)) }
        }
    }
}
