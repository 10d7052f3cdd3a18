/*
 * Binds a section header row. The title text and the styling come from the item: the text color
 * and the row background are theme attribute ids, which are resolved against the views' contexts.
 * A clear-sort button is shown or hidden for each item. When tapped, it sends OnClearSort through
 * onEvent.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding

data class SectionTitleViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val binding: ViewSectionTitleBinding,
) : RestaurantListViewHolder(binding.root) {

    fun bind(item: RestaurantsListItem.SectionTitleView) {
        binding.title.apply {
            text = item.title
            // item.textColor is a theme attribute id, not a color, so getColorFromAttr resolves it
            // against the title view's context.
            setTextColor(context.getColorFromAttr(item.textColor))
        }
        binding.root.background = binding.root.context.getDrawableFromAttr(item.backgroundColor)
        // The button's visibility is set again on every bind, because a recycled holder may still
        // show the previous item's state.
        binding.clearSort.setVisible(item.showClearSort)
        binding.clearSort.setOnClickListener {
            // OnClearSort carries no section data, so the event does not say which header sent it.
            onEvent.invoke(RestaurantAdapterEvent.SectionTitle.OnClearSort)
        }
    }
}
