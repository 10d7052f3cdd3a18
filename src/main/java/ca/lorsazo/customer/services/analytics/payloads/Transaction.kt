package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent
import ca.lorsazo.customer.shim.restaurant.Restaurant

import rx.functions.Actions

/**
 * Restaurant-derived fields stay wrapped in Option, so they are absent when no restaurant is
 * given; fields read from orderDetailed are always present.
 */
class Transaction(
    restaurant: Option<Restaurant>,
    orderDetailed: OrderDetailedEvent,
    consumerStatus: ConsumerStatus
) : GtmPayload() {

    companion object {
        const val NAME = "Transaction"
    }

    override val name: String
        get() = NAME

    init {
        // Null vouchers or taxes count as empty, giving an empty code string and 0.0 amounts. Item
        // count sums quantities, so lines of 2 and 1 report 3; a score of 45 reports a rating of
        // 4.5.
        fields =
            arrayOf(
                to(
                    "restaurant_cuisines",
                    restaurant.map {
                        it.cuisinesAsPayload()
                    }
                ),
                to("restaurant_id", orderDetailed.restaurant.id),
                to(
                    "restaurant_promotion",
                    restaurant.map {
                        it.promotions
                    }
                ),
                to(
                    "restaurant_rating_average",
                    restaurant.map { it.score / 10.0 }
                ),
                to(
                    "restaurant_deliveryCost",
                    restaurant.map { it.bestDeliveryCost() }
                ),
                to(
                    "restaurant_distance",
                    restaurant.map {
                        // An unknown distance is reported as 0.0 rather than leaving the field
                        // out.
                        it.distance?.value ?: 0.0
                    }
                ),
                to("restaurant_name", orderDetailed.restaurant.name),
                to(
                    "restaurant_status",
                    restaurant.map {
                        // isOpen() is evaluated when this payload is built.
                        if (it.isOpen()) "open" else "closed"
                    }
                ),
                to("order_status", orderDetailed.orderStatus),
                to("order_deliveryFee", orderDetailed.deliveryFee.asDollars()),
                to(
                    "order_items",
                    orderDetailed.lineItems.sumBy { it.quantity.toInt() }
                ),
                to("order_id", orderDetailed.id),
                to(
                    "order_paymentMethod",
                    Actions.firstOption(orderDetailed.payments).map { it.name }
                ),
                to("order_total", orderDetailed.centsTotal.asDollars()),
                to(
                    "voucher_code",
                    (orderDetailed.vouchers ?: emptyMap()).values.joinToString("|") { it.code }
                ),
                to(
                    "voucher_amount",
                    (orderDetailed.vouchers ?: emptyMap()).values.sumByDouble { it.savings.asDollars() }
                ),
                to("order_tax", (orderDetailed.taxes ?: emptyMap()).values.sumByDouble { it.asDollars() }),
                to("order_tip", orderDetailed.tip.asDollars()),
                to("order_eta_max", restaurant.map { it.maxEstimatedTime }),
                to("order_eta_min", restaurant.map { it.minEstimatedTime }),
                to("order_delay", 0),
                to("order_dueDate", 0),
                to("order_isTrackable", restaurant.map { it.isDelco() }),
                to(UserPropertyKey.CONSUMER_STATUS.key, consumerStatus.value)
            )
    }
}
