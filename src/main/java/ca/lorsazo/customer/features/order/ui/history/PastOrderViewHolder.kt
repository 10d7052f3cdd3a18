/*
 * Binds one past-order row and sends every user action to the view model by passing the row's
 * entry to one of its relays through accept. The logo, overflow menu, thumbs-up and thumbs-down
 * buttons, receipt button, reorder button and restaurant area each get a handler. The rating
 * buttons take their look from the order's existing review, and the view model decides whether
 * each one is shown. The overflow menu's rate item is shown only for completed orders that have no
 * review yet.
 */
package ca.lorsazo.customer.features.order.ui.history

import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.shim.order.OrderStatus

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderItemPastBinding

/**
 * Takes the view model whose relays receive the clicks, plus the generated binding for the row
 * layout.
 */
class PastOrderViewHolder(
    private val vm: OrderHistoryViewModel,
    private val binding: ViewOrderItemPastBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun showOverflowMenu(anchor: View, entry: DisplayOrderHistoryItem.DisplayOrderItem){
        // Wraps the anchor's context in the MenuOverflow style so the popup is drawn with that
        // theme.
        val contextToUse = ContextThemeWrapper(anchor.context, R.style.MenuOverflow)
        val menu = PopupMenu(contextToUse, anchor)
        menu.menuInflater.inflate(R.menu.order_history_menu, menu.menu)

        // Only offer "Rate this Experience" for finished orders that have no review yet
        val itemToHide = menu.menu.findItem(R.id.action_rate_your_experience)

        // For example, ACCEPTED with the tracker completed and a null or empty review shows the
        // item, while COMPLETED with a review hides it.
        itemToHide.isVisible = ((entry.order.status == OrderStatus.COMPLETED) || (entry.order.status == OrderStatus.ACCEPTED && entry.order.isTrackerCompleted)) && entry.order.restaurantReview.isNullOrEmpty()

        // Returns true for the three handled ids and false for any other item, so unhandled items
        // fall through to default handling.
        menu.setOnMenuItemClickListener { item: MenuItem ->
            when(item.itemId){
                R.id.action_go_to_restaurant -> vm.orderRestaurantRowClicked.accept(entry)
                R.id.action_rate_your_experience -> vm.orderRateClicked.accept(entry)
                R.id.action_get_help -> vm.helpContactClicked.accept(entry)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        menu.show()
    }

    /**
     * Makes the button enabled, clickable, unselected and full size again, undoing a selected
     * style left from an earlier bind of this recycled holder.
     */
    private fun styleDefaultRateButton(view: View, entry: DisplayOrderHistoryItem.DisplayOrderItem) {
        view.apply {
            isEnabled = true
            isClickable = true
            isSelected = false
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }

    /**
     * Marks the chosen rating by disabling it, selecting it and shrinking it to half size.
     */
    private fun styleSelectedRateButton(view: View) {
        view.apply {
            isEnabled = false
            isClickable = false
            isSelected = true
            scaleX = 0.5f
            scaleY = 0.5f
        }
    }

    /**
     * Casts the entry to DisplayOrderItem, so a row given any other subtype throws
     * ClassCastException. The result becomes the binding's item variable.
     */
    fun bind(entry: DisplayOrderHistoryItem) = with(binding) {
        item = (entry as DisplayOrderHistoryItem.DisplayOrderItem).also {
            SimpleDraweeUtils.setImageUrl(binding.restaurantIcon, it.restaurantLogoUrl)
            restaurantOverflowMenu.setOnClickListener {
                showOverflowMenu(restaurantOverflowMenu, entry)
            }

            orderRatingPositive.visibility = if (vm.ratingPositiveVisible(entry)) View.VISIBLE else View.GONE
            orderRatingNegative.visibility = if (vm.ratingNegativeVisible(entry)) View.VISIBLE else View.GONE
            // Unwraps the Option review into a nullable string for the when below.
            val review = when (val restaurantReview = entry.restaurantReview) {
                is None -> null
                is Some -> restaurantReview.t
            }
            // With no review, both buttons are reset and made clickable. "POSITIVE" or "NEGATIVE"
            // styles only that button, and any other string changes neither.
            when (review) {
                null -> {
                    styleDefaultRateButton(orderRatingPositive, entry)
                    styleDefaultRateButton(orderRatingNegative, entry)

                    orderRatingPositive.setOnClickListener {
                        vm.orderRatePositiveClicked.accept(entry)
                    }
                    orderRatingNegative.setOnClickListener {
                        vm.orderRateNegativeClicked.accept(entry)
                    }
                }
                "POSITIVE" ->
                    styleSelectedRateButton(orderRatingPositive)
                "NEGATIVE" ->
                    styleSelectedRateButton(orderRatingNegative)
            }

            viewReceiptButton.setOnClickListener {
                vm.orderReceiptClicked.accept(entry)
            }
            reorderButton.setOnClickListener {
                vm.reorderClicked.accept(entry)
            }

            restaurantClickArea.setOnClickListener {
                vm.orderRestaurantRowClicked.accept(entry)
            }
        }

        // Applies the new item to the layout right away instead of on the next frame, so a
        // recycled row never draws old data.
        executePendingBindings()
    }
}
