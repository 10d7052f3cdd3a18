/*
 * Binds a hero restaurant row that shows a real image. The whole view item goes into the layout's
 * data-binding variable, and the delivery-fee text and its separator dot are set separately.
 * Tapping the card reports the item and the adapter position given to bind through the onEvent
 * callback.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import androidx.core.view.isVisible
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.uikit.extensions.setRichText
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

data class RestaurantsRealImageHeroViewHolder(
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    val binding: ViewSerpRealImageRestaurantItemBinding,
) : RestaurantListViewHolder(binding.root) {

    fun bind(v: RestaurantsListItem.RestaurantHeroView, position: Int) {
        binding.vi = v.viewItem
        // The separator dot shows only when deliveryFeeText is non-null, so a row without a fee
        // hides the dot as well as the fee text.
        binding.dot.isVisible = v.viewItem.deliveryFeeText != null
        binding.deliveryFeeTextView.setRichText(v.viewItem.deliveryFeeText)

        // The listener is replaced on each bind, so a tap reports the item and position from the
        // most recent bind.
        binding.cardView.setOnClickListener {
            onEvent(RestaurantAdapterEvent.Contour.OnRestaurantClick(Pair(v.viewItem, position)))
        }
    }
}
