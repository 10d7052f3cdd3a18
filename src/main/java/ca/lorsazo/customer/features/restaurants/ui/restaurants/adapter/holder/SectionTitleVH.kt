/*
 * Binds a section header from its item. It sets the title text, the text colour, the background
 * and whether the clear-sort button is visible, resolving the colour and drawable from theme
 * attributes, and it forwards clear-sort taps to the view model.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding

internal data class SectionTitleVH(val vm: RestaurantsViewModel, val binding: ViewSectionTitleBinding) :
    RestaurantListViewHolder(binding.root) {

    fun bind(item: RestaurantsListItem.SectionTitleView) {
        binding.title.let {
            it.text = item.title
            // textColor is resolved as a theme attribute against the view's context, not applied
            // directly as a colour.
            it.setTextColor(it.context.getColorFromAttr(item.textColor))
        }
        binding.root.background = binding.root.context.getDrawableFromAttr(item.backgroundColor)
        binding.clearSort.setVisible(item.showClearSort)
        // Sends Unit because the event carries no data; only the fact that a tap happened matters.
        binding.clearSort.setOnClickListener { vm.clearSortClicked.accept(Unit) }
    }
}
