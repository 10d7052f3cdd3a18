/*
 * Holds one restaurant row. bind writes the item into the layout and sends a click on the row to
 * the view model.
 */
package ca.lorsazo.customer.fragments.pickup

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.pickup.RestaurantListDialogViewModel
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding

class RestaurantListDialogItemViewHolder(
    private val vm: RestaurantListDialogViewModel,
    private val binding: ViewRestaurantItemV2Binding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(v: RestaurantViewItem) {
        binding.vi = v
        binding.extraInfoTextView.setText(v.extraInfoText)

        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener { vm.restaurantClicked.accept(v) }
    }
}
