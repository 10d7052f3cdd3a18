/*
 * Shows the hazard message text of a list item in a single text view, with no click handling.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBinding

internal data class HazardMessageViewHolder(
    val binding: ViewHazardMessageBinding,
) : RestaurantListViewHolder(binding.root) {
    fun bind(item: RestaurantsListItem.HazardMessageView) {
        // Only the text is set; the rest of the layout comes from the bound view as inflated.
        binding.vHazardMessage.text = item.message
    }
}
