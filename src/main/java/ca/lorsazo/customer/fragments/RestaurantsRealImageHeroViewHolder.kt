/*
 * Binds one restaurant to the real-image hero card layout and sends card taps to the cuisine view
 * model.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.CuisineViewModel
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding

data class RestaurantsRealImageHeroViewHolder(
    val vm: CuisineViewModel,
    val binding: ViewSerpRealImageRestaurantItemBinding
) : RestaurantViewHolder(binding.root) {
    fun bind(v: RestaurantViewItem, position: Int) {
        binding.vi = v

        binding.extraInfoTextView.run {
            setText(v.extraInfoText)
        }

        binding.cardView.setOnClickListener {
            // Pairs the reference with the position passed to bind, so the handler receives both.
            vm.restaurantClicked.accept(v.reference to position)
        }
    }
}
