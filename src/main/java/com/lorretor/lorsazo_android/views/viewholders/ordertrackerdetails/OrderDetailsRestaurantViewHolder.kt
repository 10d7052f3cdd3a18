/*
 * Fills one restaurant row in an order-details list: the restaurant name, order number, reorder
 * button, pickup address and a status label. The status label depends on the order status, whether
 * the courier finished the order, pickup versus delivery, and the restaurant's delco flag. A
 * reorder tap records an analytics event, turns on the progress indicator, disables the button and
 * calls each registered ReorderClickListener. The button stays disabled until the owner calls
 * resetReorderButton. For pickup orders, tapping the address opens the restaurant in the Google
 * Maps app, or shows a dialog that sends the user to the Play Store when Maps cannot handle the
 * request.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.order.data.CourierUtilities
import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.ListenerDelegate
import ca.lorsazo.customer.kotlin.ListenerHelper
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRestaurantRowBinding
import ca.lorsazo.customer.views.SimpleDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ca.lorsazo.customer.core_android.R as CoreR
import ca.lorsazo.customer.uikit.R as UikitR

class OrderDetailsRestaurantViewHolder(
    private val binding: ViewOrderDetailsRestaurantRowBinding
) : RecyclerView.ViewHolder(binding.root), Listeners<ReorderClickListener>, KoinComponent {

    /**
     * Holds the listeners registered through the Listeners interface; the reorder click handler
     * reads them back through helper.
     */
    private val listenerDelegate = ListenerDelegate<ReorderClickListener>()
    /**
     * Resolved from Koin once, when the holder is constructed.
     */
    private val analytics: Analytics = get()

    fun getBinding(): ViewOrderDetailsRestaurantRowBinding = binding

    /**
     * Each call replaces the click listeners on the address and reorder button, so a recycled
     * holder never keeps the previous order's handlers. It does not re-enable the reorder button;
     * only resetReorderButton does that.
     */
    fun bind(
        order: OrderDetailed,
        restaurant: OrderTrackerRestaurant,
        courier: Courier
    ) = with(binding) {
        val context = root.context

        orderDetailsRestaurantTitle.text = order.restaurant.name
        orderDetailsOrderText.text = context.getString(R.string.aod_order_number, order.number)

        setupReorderButton(orderDetailsReorderProgress, orderDetailsReorderButton, order)
        configurePickupAddress(orderDetailsPickupAddress, order, restaurant)
        configureOrderStatus(orderDetailsOrderStatus, order, courier, restaurant)
    }

    /**
     * Undoes what the reorder click did (progress on, button disabled), so the owner calls this
     * once the reorder attempt has finished or failed.
     */
    fun resetReorderButton() {
        with(binding) {
            orderDetailsReorderProgress.setProgress(false)
            orderDetailsReorderButton.isEnabled = true
        }
    }

    override val helper: ListenerHelper<ReorderClickListener> get() = listenerDelegate.helper

    private fun configureOrderStatus(
        orderStatusTextView: TextView,
        order: OrderDetailed,
        courier: Courier,
        restaurant: OrderTrackerRestaurant
    ) = when (order.status) {
        // Cancelled and rejected orders always show the cancelled text in the error colour,
        // whatever the courier state; every other status is decided by configureCourierStatus.
        OrderStatus.CANCELLED, OrderStatus.REJECTED -> {
            orderStatusTextView.isClickable = true
            orderStatusTextView.text = orderStatusTextView.context.getString(R.string.vprr_order_cancelled)
            orderStatusTextView.setTextColor(orderStatusTextView.context.getColorFromAttr(UikitR.attr.support_error))
        }

        else -> {
            orderStatusTextView.isClickable = false
            configureCourierStatus(orderStatusTextView, order, courier, restaurant)
        }
    }

    private fun configureCourierStatus(
        orderStatusTextView: TextView,
        order: OrderDetailed,
        courier: Courier,
        restaurant: OrderTrackerRestaurant
    ) {
        @StringRes val statusString: Int

        // A completed order gets the brand colour and reads "completed" for pickup or non-delco
        // restaurants, otherwise "delivered". For example, a delivery order from a delco
        // restaurant reads "delivered", and the same order with delco false reads "completed".
        // Unfinished orders just show the pickup or delivery label.
        if (CourierUtilities.hasCourierCompletedTheOrder(order.status, courier, order.number)) {
            orderStatusTextView.setTextColor(orderStatusTextView.context.getColorFromAttr(UikitR.attr.content_brand))
            statusString = if (order.isPickup() || !restaurant.delco) {
                R.string.vprr_order_completed
            } else {
                R.string.vprr_order_delivered
            }
        } else {
            statusString = if (order.isPickup()) {
                R.string.order_details_pickup
            } else {
                R.string.order_details_delivery
            }
        }

        orderStatusTextView.text = orderStatusTextView.context.getString(statusString)
    }

    private fun configurePickupAddress(
        pickupAddressTextView: TextView,
        order: OrderDetailed,
        restaurant: OrderTrackerRestaurant
    ) {
        // Only pickup orders show the address. The short form is displayed, but the full address
        // string is what is sent to Maps.
        if (order.isPickup()) {
            pickupAddressTextView.show()

            pickupAddressTextView.text = restaurant.address.shortAddress

            // The 300 passed to DebounceOnClickListener throttles repeated taps, so a quick double
            // tap does not launch Maps twice.
            pickupAddressTextView.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(v: View) {
                    showRestaurantOnMap(pickupAddressTextView.context, restaurant.address.address)
                }
            })
        } else {
            pickupAddressTextView.hide()
        }
    }

    private fun OrderDetailed.isPickup() = type == OrderType.PICKUP

    private fun setupReorderButton(
        orderDetailsReorderProgress: MaterialProgressLayout,
        orderDetailsReorderButton: MaterialButton,
        order: OrderDetailed
    ) {
        // The progress layout is hidden while the order is awaiting payment, pending or accepted,
        // and shown for any other status.
        when (order.status) {
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.PENDING,
            OrderStatus.ACCEPTED -> orderDetailsReorderProgress.hide()
            else -> orderDetailsReorderProgress.show()
        }
        orderDetailsReorderButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                analytics.trackEvent(GoogleTagManager.Engagement.ReorderClicked)
                // Progress and disabling happen before the listeners run, so further taps are
                // blocked until resetReorderButton is called.
                orderDetailsReorderProgress.setProgress(true)
                v.isEnabled = false
                for (listener in helper.listeners) {
                    listener.onReorderClick()
                }
            }
        })
    }

    private fun showMapErrorDialog(context: Context) {
        // The fragment only holds the builder; the visible dialog is the AlertDialog created and
        // shown directly from that builder.
        SimpleDialogFragment().apply {
            dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder?.apply {
                setTitle(CoreR.string.alert_directions_title)
                setMessage(CoreR.string.alert_google_maps_msg)
                // The positive button leads to the Maps store page; the negative button has no
                // handler, so it only closes the dialog.
                setPositiveButton(CoreR.string.alert_download_maps_btn) { _, _ ->
                    openMapsOrStore(context)
                }
                setNegativeButton(CoreR.string.alert_cancel, null)
                create().show()
            }
        }
    }

    private fun openMapsOrStore(context: Context) {
        // Tries the market: scheme first. When no installed app handles it, the Play Store web
        // page for Maps opens in a browser instead.
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(MAPS_MARKET_URL))
        if (marketIntent.resolveActivity(context.packageManager) == null) {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(MAPS_BROWSER_URL)
            })
        } else {
            context.startActivity(marketIntent)
        }
    }

    private fun showRestaurantOnMap(context: Context, address: String) {
        // Coordinates 0,0 plus a q= query makes Maps search for the address text. For example, "12
        // Main St" becomes geo:0,0?q=12%20Main%20St.
        val locationInfo = Uri.parse("geo:0,0?q=" + Uri.encode(address))
        val mapIntent = Intent(Intent.ACTION_VIEW, locationInfo).apply {
            // Limiting the intent to the Maps package means resolveActivity returns null when Maps
            // is not installed, which routes to the error dialog.
            setPackage(MAPS_PACKAGE)
        }
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        } else {
            showMapErrorDialog(context)
        }
    }

    /**
     * The same Maps application id appears in all three constants: the market link, the browser
     * link and the explicit intent package.
     */
    companion object {
        private const val MAPS_MARKET_URL = "market://details?id=com.google.android.apps.maps"
        private const val MAPS_BROWSER_URL =
            "https://play.google.com/store/apps/details?id=com.google.android.apps.maps"
        private const val MAPS_PACKAGE = "com.google.android.apps.maps"
    }
}
