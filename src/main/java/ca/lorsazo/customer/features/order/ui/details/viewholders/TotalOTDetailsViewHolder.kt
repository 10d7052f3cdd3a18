/*
 * Fills the order-tracker total block. It shows the courier tip for delivery orders only, a total
 * label built with the restaurant's currency, and the total amount.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOtTotalBinding
import ca.lorsazo.customer.uikit.text.centsToStringDollars

class TotalOTDetailsViewHolder(private val binding: ViewOtTotalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TotalOTDetailsModel) = with(binding) {
        if (item.order.type == OrderType.DELIVERY) {
            binding.votCourierTipContainer.show()
            binding.votCourierTip.text = item.order.tip.centsToStringDollars()
        } else {
            // For other order types the tip row is hidden, so a recycled holder drops a tip shown
            // for an earlier delivery order.
            binding.votCourierTipContainer.hide()
        }
        binding.votTotal.text = root.context.getString(R.string.order_details_total, item.order.restaurant.currency)
        // Shows centsTotalAfterCredits only for non-cash orders where skip credits aren't shown. A
        // cash order, or one with showSkipCredits true, shows order.total instead.
        binding.votTotalPrice.text =
            if (item.paymentType != PaymentType.CASH && !item.showSkipCredits) {
                item.order.centsTotalAfterCredits.centsToStringDollars()
            } else {
                item.order.total.centsToStringDollars()
            }
    }
}
