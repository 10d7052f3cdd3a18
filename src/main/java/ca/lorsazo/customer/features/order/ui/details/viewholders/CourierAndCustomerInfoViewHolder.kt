/*
 * Fills the courier-and-customer-info row of the order details list: courier name and delivery
 * count, delivery address, placed-at time, courier instructions, and a cancellation notice. bind
 * stores the root view's context in a lateinit field, then calls the three private handlers, which
 * all read that field. Each handler sets the text or visibility of every view it touches on each
 * call, so a recycled row carries nothing over from an earlier order.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.features.order.data.CourierUtilities
import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOtCourierCustomerInforBinding

import java.time.Instant
import java.time.ZonedDateTime

class CourierAndCustomerInfoViewHolder(
        private val binding: ViewOtCourierCustomerInforBinding,
        private val dateFormatter: IDateFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned at the start of every bind; a handler that read it before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private fun handleOrderCancelled(order: OrderDetailed) = binding.run {
        // Cancelled and rejected orders both show the notice with the order number.
        if (order.status == OrderStatus.CANCELLED || order.status == OrderStatus.REJECTED) {
            vocciOrderCancelled.show()
            vocciOrderCancelled.text = context.getString(R.string.vocci_order_cancelled, order.number)
            vocciOrderCancelledDescription.text = context.getString(R.string.vocci_order_cancelled_description)

            // The description line is shown only for credit card, Interac Online and Skip credit
            // payments; any other payment type hides it.
            when (order.paymentType) {
                PaymentType.CREDIT_CARD,
                PaymentType.INTERAC_ONLINE,
                PaymentType.SKIP_CREDIT -> {
                    vocciOrderCancelledDescription.show()
                }
                else -> {
                    vocciOrderCancelledDescription.hide()
                }
            }
        } else {
            vocciOrderCancelled.hide()
            vocciOrderCancelledDescription.hide()
        }
    }

    private fun handleOrderInformation(
            order: OrderDetailed,
            dateFormatter: IDateFormatter
    ) = binding.run {
        vocciCustomerAddress.text = order.information.address

        // The creation time is shown in the restaurant's time zone rather than the device's, so
        // the same epoch millis reads differently for restaurants in different zones.
        val orderPlacedTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(order.createdAtMilli),
                order.restaurant.timeZone
        )
        val formattedOrderPlacedTime = dateFormatter.formatLongDateTime(orderPlacedTime)
        vocciOrderPlacedTime.text = context.getString(R.string.vocci_order_placed_time, formattedOrderPlacedTime)

        // The trimmed text only decides visibility, so whitespace-only instructions hide the view,
        // while the string shown is the untrimmed original.
        val instructions = order.information.instructions.trim()
        if (instructions.isNotEmpty()) {
            vocciCourierInstructions.show()
            vocciCourierInstructions.text =
                    context.getString(R.string.vocci_instructions, order.information.instructions)
        } else {
            vocciCourierInstructions.hide()
        }
    }

    private fun handleOrderType(
            order: OrderDetailed,
            courier: Courier?,
            restaurant: OrderTrackerRestaurant
    ) = binding.run {
        // Courier lines appear only for non-pickup orders with a courier whose jobs
        // CourierUtilities reports as interacting with this order number; otherwise both are
        // hidden.
        if (order.type != OrderType.PICKUP && courier != null &&
                CourierUtilities.isCourierInteractingWithOrder(courier.jobs, order.number)) {
            vocciCourierName.show()
            vocciCourierDeliveries.show()
            when {
                // When restaurant.delco is false, fixed strings replace the courier's name and
                // delivery count.
                restaurant.delco.not() -> {
                    vocciCourierName.text = context.getString(R.string.vocci_tracker_unavail)
                    vocciCourierDeliveries.text = context.getString(R.string.vocci_restaurant_manages_its_own_delivery)
                }
                else -> {
                    vocciCourierName.text = courier.name
                    vocciCourierDeliveries.text =
                            context.getString(R.string.vocci_order_delivered, courier.totalDeliveries)
                }
            }
        } else {
            vocciCourierName.hide()
            vocciCourierDeliveries.hide()
        }
    }

    fun bind(item: CourierAndCustomerInfoModel) {
        // Must come first, because all three handlers read context.
        context = binding.root.context
        // The handlers touch separate views, so their order does not change the result.
        handleOrderType(item.order, item.courier, item.restaurant)
        handleOrderInformation(item.order, dateFormatter)
        handleOrderCancelled(item.order)
    }
}
