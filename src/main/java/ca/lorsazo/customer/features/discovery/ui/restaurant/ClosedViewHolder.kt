/*
 * Header row shown above restaurants that are closed, with text chosen for the current delivery or
 * pickup mode.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.managers.OrderManager

data class ClosedViewHolder(
    override val view: View
) : DiscoveryRestaurantViewHolder(view) {

    /**
     * Throws at construction if the inflated layout lacks this view.
     */
    private val textView: TextView = view.findViewById<TextView>(R.id.dc_closed_title)!!

    fun bind() {
        // The order type is read from the shared manager at bind time, so the text changes only
        // when the row is bound again; any type other than DELIVERY gets the pickup text.
        textView.setText(
            if (OrderManager.getSharedManager().orderType == OrderType.DELIVERY) {
                R.string.dc_closed_for_delivery
            } else {
                R.string.dc_closed_for_pickup
            }
        )
    }
}
