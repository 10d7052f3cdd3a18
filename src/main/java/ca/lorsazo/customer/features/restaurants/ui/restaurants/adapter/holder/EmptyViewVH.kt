/*
 * Binds a filler row in the restaurant list: its height comes from the item, its background is the
 * drawable resolved from the theme attribute in color, and a tap passes the item to the view
 * model's emptyViewClicked.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.view.View

import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr

data class EmptyViewVH(
    val vm: RestaurantsViewModel,
    val view: View
) : RestaurantListViewHolder(view) {

    fun bind(v: RestaurantsListItem.EmptyView) {
        view.setLayoutHeight(v.height)
        view.background = view.context.getDrawableFromAttr(v.color)
        view.setOnClickListener { vm.emptyViewClicked.accept(v) }
    }
}
