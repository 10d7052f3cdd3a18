/*
 * Shows a closed-restaurant title whose text depends on the current order type.
 */
package ca.lorsazo.customer.fragments

import android.view.View
import android.widget.TextView

import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.managers.OrderManager

data class ClosedViewHolder(
        val view: View
) : RestaurantViewHolder(view) {
    private val textView: TextView = view.findViewById<TextView>(R.id.dc_closed_title)!!

    fun bind() {
        // The order type is read at each bind, so any type other than DELIVERY shows the pickup
        // text.
        val isDelivery = OrderManager.getSharedManager().orderType == OrderType.DELIVERY
        textView.setText(if (isDelivery) R.string.dc_closed_for_delivery else R.string.dc_closed_for_pickup)
    }
}
