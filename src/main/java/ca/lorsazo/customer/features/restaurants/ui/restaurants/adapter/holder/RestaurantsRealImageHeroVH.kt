/*
 * Binds a hero restaurant entry to its card layout and sets the binding's vi variable from the
 * item. It also fills in the delivery-fee text and reports card taps to the view model.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import androidx.core.view.isVisible
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.uikit.extensions.setRichText
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

internal data class RestaurantsRealImageHeroVH(
    val vm: RestaurantsViewModel,
    val binding: ViewSerpRealImageRestaurantItemBinding
) : RestaurantListViewHolder(binding.root) {

    fun bind(v: RestaurantsListItem.RestaurantHeroView, position: Int) {
        binding.vi = v.viewItem

        // The separator dot appears only when there is a delivery-fee text to follow it.
        binding.dot.isVisible = v.viewItem.deliveryFeeText != null

        binding.deliveryFeeTextView.setRichText(v.viewItem.deliveryFeeText)

        // The listener is replaced on every bind, so the item and position it captures match the
        // row's current contents.
        binding.cardView.setOnClickListener {
            vm.restaurantButtonClicked.accept(
                v.viewItem to position
            )
        }
    }
}
