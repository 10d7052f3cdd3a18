/*
 * Binds one regular restaurant row. It sets the binding variable and the extra info text, and
 * routes taps to the view model.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.CuisineViewModel

import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding

class RestaurantItemViewHolder(
    private val vm: CuisineViewModel,
    private val binding: ViewRestaurantItemV2Binding
) : RestaurantViewHolder(binding.root) {

    fun bind(v: RestaurantViewItem, position: Int) {
        binding.vi = v
        // Each tap sends the restaurant reference paired with the position it was bound at.
        binding.root.setOnClickListener {
            vm.restaurantClicked.accept(v.reference to position)
        }
        binding.extraInfoTextView.setText(v.extraInfoText)
    }
}
