/*
 * Fills the courier and customer panel of the order tracker for one order. bind stores the row's
 * context, then runs three handlers, each owning its own views: the courier rows, the address,
 * time and instructions, and the cancellation banner. The handlers read the lateinit context, so
 * they only work after bind has set it. Every conditional view is shown or hidden on each pass, so
 * a recycled holder carries nothing over from the last order.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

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
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set at the start of bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Cancelled and rejected orders show a banner with the order number. The description text is
     * set every time but is only made visible for CREDIT_CARD, INTERAC_ONLINE and SKIP_CREDIT
     * payments.
     */
    private fun handleOrderCancelled(order: OrderDetailed) {
        binding.apply {
            when (order.status) {
                OrderStatus.CANCELLED, OrderStatus.REJECTED -> {
                    vocciOrderCancelled.show()
                    vocciOrderCancelled.text = context.getString(
                        R.string.vocci_order_cancelled,
                        order.number
                    )

                    vocciOrderCancelledDescription.text =
                        context.getString(R.string.vocci_order_cancelled_description)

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
                }

                else -> {
                    vocciOrderCancelled.hide()
                    vocciOrderCancelledDescription.hide()
                }
            }
        }
    }

    /**
     * The placed time treats createdAtMilli as epoch milliseconds and converts it into the
     * restaurant's time zone before formatting, so it reads in restaurant local time rather than
     * device time.
     */
    private fun handleOrderInformation(order: OrderDetailed, dateFormatter: IDateFormatter) {
        binding.apply {
            vocciCustomerAddress.text = order.information.address
            vocciOrderPlacedTime.text = context.getString(
                R.string.vocci_order_placed_time,
                dateFormatter.formatLongDateTime(
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(order.createdAtMilli),
                        order.restaurant.timeZone
                    )
                )
            )
            // Instructions that are only whitespace count as absent, but the text shown is the
            // untrimmed original.
            if (order.information.instructions.trim()
                    .isNotEmpty()
            ) {
                vocciCourierInstructions.show()
                vocciCourierInstructions.text = context.getString(
                    R.string.vocci_instructions,
                    order.information.instructions
                )
            } else {
                vocciCourierInstructions.hide()
            }
        }
    }

    /**
     * Courier rows appear only for non-pickup orders whose courier is present and, per
     * CourierUtilities, working on this order number; in every other case both rows are hidden.
     */
    private fun handleOrderType(
        order: OrderDetailed,
        courier: Courier?,
        restaurant: OrderTrackerRestaurant
    ) {
        binding.apply {
            if (order.type != OrderType.PICKUP) {
                if (courier != null && CourierUtilities.isCourierInteractingWithOrder(
                        courier.jobs,
                        order.number
                    )
                ) {
                    vocciCourierName.show()
                    vocciCourierDeliveries.show()
                    // When the restaurant is not delco, the rows show a tracker-unavailable
                    // message and an own-delivery note instead of the courier's name and delivery
                    // count.
                    if (!restaurant.delco) {
                        vocciCourierName.text = context.getString(R.string.vocci_tracker_unavail)
                        vocciCourierDeliveries.text =
                            context.getString(R.string.vocci_restaurant_manages_its_own_delivery)
                    } else {
                        vocciCourierName.text = courier.name
                        vocciCourierDeliveries.text = context.getString(
                            R.string.vocci_order_delivered,
                            courier.totalDeliveries
                        )
                    }
                } else {
                    vocciCourierName.hide()
                    vocciCourierDeliveries.hide()
                }
            } else {
                vocciCourierName.hide()
                vocciCourierDeliveries.hide()
            }
        }
    }

    fun bind(
        dateFormatter: IDateFormatter,
        order: OrderDetailed,
        restaurant: OrderTrackerRestaurant,
        courier: Courier?,
    ) {
        context = binding.root.context

        // The handlers touch separate views, so their order doesn't change the result; they only
        // need the context set above.
        handleOrderType(order, courier, restaurant)
        handleOrderInformation(order, dateFormatter)
        handleOrderCancelled(order)
    }
}
