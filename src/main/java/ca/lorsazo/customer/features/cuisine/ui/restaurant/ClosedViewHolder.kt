/*
 * Shows the closed-restaurants header, whose title depends on the shared order manager's current
 * order type.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.managers.OrderManager

data class ClosedViewHolder(override val view: View):RestaurantViewHolder(view) {
    private val textView: TextView = view.findViewById<TextView>(R.id.dc_closed_title)!!
    fun bind(){
        // The order type is read on each bind, so a rebind picks up a change; any type other than
        // delivery shows the pickup text.
        textView.setText(if(OrderManager.getSharedManager().orderType == OrderType.DELIVERY){
            R.string.dc_closed_for_delivery
        }else{
            R.string.dc_closed_for_pickup
        })
    }
}
