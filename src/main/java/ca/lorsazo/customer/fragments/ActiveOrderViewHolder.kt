/*
 * Binds one active-order row: it fills the data-binding layout from the order item, loads the
 * restaurant logo, and forwards taps on the track button and the restaurant area to the view
 * model's relays.
 */
package ca.lorsazo.customer.fragments

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.view.DisplayOrderHistoryItem
import ca.lorsazo.customer.view.OrderHistoryViewModel

import com.lorretor.lorsazo_android.databinding.ViewOrderItemActiveBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

class ActiveOrderViewHolder(
        private val vm: OrderHistoryViewModel,
        private val binding: ViewOrderItemActiveBinding
) : RecyclerView.ViewHolder(binding.root){

    fun bind(entry: DisplayOrderHistoryItem) {
        // The cast is unchecked, so any other DisplayOrderHistoryItem subtype throws
        // ClassCastException.
        val item = entry as DisplayOrderHistoryItem.DisplayOrderItem
        binding.item = item
        ImageUtilities.setImageUrl(binding.restaurantIcon, item.restaurantLogoUrl)
        binding.trackButton.setOnClickListener {
            vm.orderItemRowClicked.accept(entry)
        }
        binding.restaurantClickArea.setOnClickListener {
            vm.orderRestaurantRowClicked.accept(entry)
        }
        // Applies the pending bindings now so that a recycled row shows this item at once.
        binding.executePendingBindings()
    }
}
