/*
 * Fills the restaurant row of an order's details list with the title, order number, a reorder
 * button, a pickup address and a coloured status label. bind hands each view to its own helper. A
 * reorder tap notifies every registered ReorderClickListener and locks the button behind a
 * spinner, and resetReorderButton undoes that lock. Tapping the address opens the maps app on a
 * geo query; when that app is missing, a dialog leads to its store page.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.order.data.CourierUtilities
import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.kotlin.ListenerDelegate
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.views.SimpleDialogFragment
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRestaurantRowBinding

class OrderDetailsRestaurantViewHolder(
    val binding: ViewOrderDetailsRestaurantRowBinding,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(binding.root), Listeners<ReorderClickListener> by ListenerDelegate(), ReorderResetListener {

    companion object {
        private const val MAPS_PACKAGE = "com.google.android.apps.maps"
        private const val MAPS_BROWSER_URL = "https://play.google.com/store/apps/details?id=$MAPS_PACKAGE"
        private const val MAPS_MARKET_URL = "market://details?id=$MAPS_PACKAGE"
    }

    /**
     * Keeps the label's colours as inflated, so each bind can restore them before choosing a brand
     * or error colour; without this, a recycled row would keep the colour of an earlier order.
     */
    private val defaultStatusTextColors = binding.orderDetailsOrderStatus.textColors

    private fun configureCourierStatus(
        orderStatusTextView: TextView,
        order: OrderDetailed,
        courier: Courier?,
        restaurant: OrderTrackerRestaurant,
    ) {
        orderStatusTextView.setTextColor(defaultStatusTextColors)
        // The result of hasCourierCompletedTheOrder picks the branch. When it is true, the text
        // turns brand-coloured and reads delivered only for a non-pickup order from a delco
        // restaurant, and completed otherwise. When it is false, the text names the order type.
        val status =
            when (CourierUtilities.hasCourierCompletedTheOrder(order.status, courier, order.number)) {
                true  ->
                    run {
                        orderStatusTextView.setTextColor(orderStatusTextView.context.getColorFromAttr(R.attr.content_brand))
                        if (!isPickup(order) && restaurant.delco) {
                            com.lorretor.lorsazo_android.R.string.vprr_order_delivered
                        } else {
                            com.lorretor.lorsazo_android.R.string.vprr_order_completed
                        }
                    }
                false ->
                    if (isPickup(order)) {
                        com.lorretor.lorsazo_android.R.string.order_details_pickup
                    } else {
                        com.lorretor.lorsazo_android.R.string.order_details_delivery
                    }
            }
        orderStatusTextView.text = orderStatusTextView.context.getString(status)
    }

    private fun configureOrderStatus(
        orderStatusTextView: TextView,
        order: OrderDetailed,
        courier: Courier?,
        restaurant: OrderTrackerRestaurant,
    ) {
        // Cancelled and rejected orders get the error colour and the cancelled text and are made
        // clickable. Every other status is made non-clickable and goes through the courier check.
        when (order.status) {
            OrderStatus.CANCELLED,
            OrderStatus.REJECTED      -> {
                orderStatusTextView.setClickable(true)
                orderStatusTextView.text = orderStatusTextView.context.getString(
                    com.lorretor.lorsazo_android.R.string.vprr_order_cancelled)
                orderStatusTextView.setTextColor(orderStatusTextView.context.getColorFromAttr(R.attr.support_error))
            }
            else                           ->
                run {
                    orderStatusTextView.setClickable(false)
                    configureCourierStatus(orderStatusTextView, order, courier, restaurant)
                }
        }
    }

    private fun configurePickupAddress(
        pickupAddressTextView: TextView,
        order: OrderDetailed,
        restaurant: OrderTrackerRestaurant,
    ) {
        // Only pickup orders show the address; for other orders the view is hidden, so a recycled
        // row does not show an old address.
        if (isPickup(order)) {
            pickupAddressTextView.show()
            pickupAddressTextView.text = restaurant.address.getShortAddress()
            // Tapping the short address searches the map for the full address string.
            pickupAddressTextView.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(v: View) {
                    showRestaurantOnMap(pickupAddressTextView.context, restaurant.address.address)
                }
            })
        } else {
            pickupAddressTextView.hide()
        }
    }

    private fun isPickup(order: OrderDetailed): Boolean {
        return order.type == OrderType.PICKUP
    }

    private fun setupReorderButton(
        progressLayout: MaterialProgressLayout,
        reorderButton: MaterialButton,
        order: OrderDetailed,
    ) {
        // The progress layout that holds the reorder button is hidden while the order is accepted,
        // awaiting payment or pending, and shown for any other status.
        when (order.status) {
            OrderStatus.ACCEPTED, OrderStatus.AWAITING_PAYMENT, OrderStatus.PENDING -> progressLayout.hide()
            else -> progressLayout.show()
        }
        // A tap logs the analytics event, starts the spinner and disables the button before
        // notifying listeners, so a second tap cannot reorder twice. The button stays locked until
        // resetReorderButton runs.
        reorderButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                analytics.trackEvent(GoogleTagManager.Engagement.ReorderClicked)
                progressLayout.setProgress(true)
                v.isEnabled = false
                for (listener in helper.listeners) {
                    listener.onReorderClick()
                }
            }
        })
    }

    /**
     * Offers to download the maps app when it is missing; the negative button has no action.
     */
    private fun showMapErrorDialog(context: Context) {
        val dialogFactory = SimpleDialogFragment()
        dialogFactory.getDialogBuilder(context)
            .setTitle(ca.lorsazo.customer.core_android.R.string.alert_directions_title)
            .setMessage(ca.lorsazo.customer.core_android.R.string.alert_google_maps_msg)
            .setPositiveButton(ca.lorsazo.customer.core_android.R.string.alert_download_maps_btn) { _, _ ->
                // Fall back to the Play Store web page when no market app can handle the link
                val intentGoogleMaps = Intent(Intent.ACTION_VIEW, Uri.parse(MAPS_MARKET_URL))
                if (intentGoogleMaps.resolveActivity(context.packageManager) == null) {
                    intentGoogleMaps.data = Uri.parse(MAPS_BROWSER_URL)
                }
                context.startActivity(intentGoogleMaps)
            }
            .setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel, null)
            .create()
            .show()
    }

    internal fun showRestaurantOnMap(context: Context, address: String) {
        // A geo URI with 0,0 and an encoded query asks the map app to search for the address text;
        // for example, a space becomes %20.
        val uri: Uri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(MAPS_PACKAGE)

        // resolveActivity checks that the maps package can handle the intent before it is started,
        // since startActivity would otherwise throw.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            showMapErrorDialog(context)
        }
    }

    fun bind(item: OrderDetailsRestaurantModel) = with (binding) {
        val context = root.context
        orderDetailsRestaurantTitle.text = item.order.restaurant.name

        orderDetailsOrderText.text = context.getString(
            com.lorretor.lorsazo_android.R.string.aod_order_number, item.order.number)

        setupReorderButton(orderDetailsReorderProgress, orderDetailsReorderButton, item.order)
        configurePickupAddress(orderDetailsPickupAddress, item.order, item.restaurant)
        configureOrderStatus(orderDetailsOrderStatus, item.order, item.courier, item.restaurant)
    }

    /**
     * Undoes the click handler's lock by stopping the spinner and re-enabling the button.
     */
    override fun resetReorderButton() {
        binding.orderDetailsReorderProgress.setProgress(false)
        binding.orderDetailsReorderButton.isEnabled = true
    }
}
