/*
 * Binds one active order row of the order history list. It shows the item through data binding,
 * loads the restaurant logo, and forwards taps on the track button and the restaurant area to the
 * view model's relays.
 */
package ca.lorsazo.customer.features.order.ui

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel

import com.lorretor.lorsazo_android.databinding.ViewOrderItemActiveBinding

class ActiveOrderViewHolder(
    private val vm: OrderHistoryViewModel,
    private val binding: ViewOrderItemActiveBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DisplayOrderHistoryItem) {
        // Throws ClassCastException if given any other DisplayOrderHistoryItem subtype.
        val displayOrderItem = entry as DisplayOrderHistoryItem.DisplayOrderItem
        binding.item = displayOrderItem
        SimpleDraweeUtils.setImageUrl(binding.restaurantIcon, displayOrderItem.restaurantLogoUrl)
        // Listeners are set on every bind, so a recycled holder reports its current entry.
        binding.trackButton.setOnClickListener {
            vm.orderItemRowClicked.accept(entry)
        }
        binding.restaurantClickArea.setOnClickListener {
            vm.orderRestaurantRowClicked.accept(entry)
        }
        binding.executePendingBindings()
    }
}
