/*
 * Fills the order-details total row: the courier tip for delivery orders only, a total label
 * formatted with the restaurant's currency, and the total price. The price comes from one of two
 * amounts, chosen by payment type and the skip-credits flag.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOtTotalBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars

class TotalOTDetailsViewHolder(
    private val binding: ViewOtTotalBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(order: OrderDetailed, paymentType: PaymentType, showSkipCredits: Boolean) {
        with(binding) {
            if (order.type == OrderType.DELIVERY) {
                votCourierTipContainer.show()
                votCourierTip.text = order.tip.centsToStringDollars()
            } else {
                votCourierTipContainer.hide()
            }

            votTotal.text =
                root.context.getString(R.string.order_details_total, order.restaurant.currency)
            // The total after credits is used only for non-cash payments when the skip-credits row
            // is off. Cash payment, or the skip-credits row on, falls back to order.total.
            votTotalPrice.text =
                if (paymentType != PaymentType.CASH && !showSkipCredits)
                    order.centsTotalAfterCredits.centsToStringDollars()
                else
                    order.total.centsToStringDollars()
        }
    }
}
