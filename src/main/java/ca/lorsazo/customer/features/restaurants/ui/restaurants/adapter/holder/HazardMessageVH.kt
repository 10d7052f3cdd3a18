/*
 * Shows a hazard message row in the restaurants list: bind copies the item's message text into the
 * vHazardMessage view of the held binding.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBinding

data class HazardMessageVH(val binding: ViewHazardMessageBinding) : RestaurantListViewHolder(binding.root) {
    fun bind(item: RestaurantsListItem.HazardMessageView) {
        binding.vHazardMessage.text = item.message
    }
}
