/*
 * Binds one past-order row in the order history list from a DisplayOrderItem. It fills the
 * data-binding layout, loads the restaurant logo, sets up two rating buttons and an overflow menu,
 * and forwards each tap to a relay on OrderHistoryViewModel. A rating button is either enabled at
 * full size while no review exists, or disabled, selected and shrunk to half size for the stored
 * choice. Each call to bind sets the listeners again for the entry it is given.
 */
package ca.lorsazo.customer.fragments

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import arrow.core.getOrElse

import ca.lorsazo.customer.model.OrderStatus
import ca.lorsazo.customer.view.DisplayOrderHistoryItem
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderItem
import ca.lorsazo.customer.view.OrderHistoryViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderItemPastBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

class PastOrderViewHolder constructor(private val vm: OrderHistoryViewModel, private val binding: ViewOrderItemPastBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DisplayOrderHistoryItem) {
        // The cast throws ClassCastException if this holder is given any other
        // DisplayOrderHistoryItem subtype.
        val item = entry as DisplayOrderItem
        binding.item = item
        ImageUtilities.setImageUrl(binding.restaurantIcon, item.restaurantLogoUrl)

        binding.restaurantOverflowMenu.setOnClickListener {
            showOverflowMenu(binding.restaurantOverflowMenu, item)
        }

        // Rating
        binding.orderRatingPositive.visibility = if (vm.ratingPositiveVisible(item)) View.VISIBLE else View.GONE
        binding.orderRatingNegative.visibility = if (vm.ratingNegativeVisible(item)) View.VISIBLE else View.GONE
        // restaurantReview is an Arrow Option, and getOrElse turns None into null, so an order
        // with no review takes the first branch.
        val orderReviewResult = item.restaurantReview.getOrElse { null }
        if (orderReviewResult == null) {
            styleDefaultRateButton(binding.orderRatingPositive, item)
            styleDefaultRateButton(binding.orderRatingNegative, item)

            binding.orderRatingPositive.setOnClickListener {
                vm.orderRatePositiveClicked.accept(entry)
            }
            binding.orderRatingNegative.setOnClickListener {
                vm.orderRateNegativeClicked.accept(entry)
            }
        } else {
            // Only the exact strings POSITIVE and NEGATIVE restyle a button; any other stored
            // value leaves both buttons unstyled by this call.
            when (orderReviewResult) {
                "POSITIVE" -> styleSelectedRateButton(binding.orderRatingPositive)
                "NEGATIVE" -> styleSelectedRateButton(binding.orderRatingNegative)
            }
        }

        binding.viewReceiptButton.setOnClickListener {
            vm.orderReceiptClicked.accept(entry)
        }

        binding.restaurantClickArea.setOnClickListener {
            vm.orderRestaurantRowClicked.accept(entry)
        }

        // Applies the binding now rather than on the next frame, so the row shows the new item
        // before RecyclerView measures it.
        binding.executePendingBindings()
    }

    private fun styleDefaultRateButton(button: View, order: DisplayOrderItem) {
        button.isEnabled = true
        button.isClickable = true
        button.isSelected = false
        button.scaleX = 1.0f
        button.scaleY = 1.0f
    }

    private fun styleSelectedRateButton(button: View) {
        button.isEnabled = false
        button.isClickable = false
        button.isSelected = true
        button.scaleX = 0.5f
        button.scaleY = 0.5f
    }

    private fun showOverflowMenu(button: View, order: DisplayOrderItem) {
        val contextThemeWrapper = ContextThemeWrapper(button.context, R.style.MenuOverflow)
        val popup = PopupMenu(contextThemeWrapper, button)
        popup.menuInflater.inflate(R.menu.order_history_menu, popup.menu)
        val rateMenuItem = popup.menu.findItem(R.id.action_rate_your_experience)
        // The rate item shows only when no review exists and the order is either COMPLETED, or
        // ACCEPTED with its tracker completed; every other status hides it. This check reads
        // order.order.restaurantReview, not the item.restaurantReview that bind uses.
        val showRateMenuItem = when (order.order.status) {
            OrderStatus.ACCEPTED -> order.order.isTrackerCompleted && !order.order.restaurantReview.isDefined()
            OrderStatus.COMPLETED -> !order.order.restaurantReview.isDefined()
            else -> false
        }
        rateMenuItem.setVisible(showRateMenuItem)

        // Returning true marks a click as handled; any other id returns false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_rate_your_experience -> {
                    vm.orderRateClicked.accept(order)
                    true
                }
                R.id.action_go_to_restaurant -> {
                    vm.orderRestaurantRowClicked.accept(order)
                    true
                }
                R.id.action_get_help -> {
                    vm.helpContactClicked.accept(order)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }
}
