/*
 * Builds the analytics payload for one order by combining the order event, optional restaurant
 * details and the consumer status. Every field is written once, in the initializer, through
 * setFields. Restaurant-derived values are passed as Option, so they stay empty when no restaurant
 * is available. Money amounts are converted with asDollars.
 */
package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent
import ca.lorsazo.customer.shim.restaurant.Restaurant

import arrow.syntax.collections.firstOption

/**
 * The constructor parameters are not stored as properties and are read only while the initializer
 * runs.
 */
class Transaction(
    restaurant: Option<Restaurant>,
    orderDetailed: OrderDetailedEvent,
    consumerStatus: ConsumerStatus
) : GtmPayload() {

    companion object {
        /**
         * This name is a compile-time constant in the companion, so it can be read without
         * creating a payload.
         */
        const val NAME = "Transaction"
    }

    override val name: String
        get() = NAME

    init {
        // Null voucher and tax maps count as empty, so voucher_code becomes an empty string and
        // the amounts become 0.0. order_items adds up line-item quantities, so quantities 2 and 3
        // give 5. Only the first payment's name is sent.
        setFields(
                "restaurant_cuisines".to(restaurant.map {
                        it.cuisinesAsPayload()
                    }
                ),
                "restaurant_id".to(orderDetailed.restaurant.id),
                "restaurant_promotion".to(restaurant.map {
                        it.getPromotions()
                    }
                ),
                "restaurant_rating_average".to(restaurant.map { it.score / 10.0 }
                ),
                "restaurant_deliveryCost".to(restaurant.map { it.bestDeliveryCost() }
                ),
                "restaurant_distance".to(restaurant.map {
                        // A restaurant with no distance reports 0.0; only a missing restaurant
                        // leaves this field empty.
                        it.distance?.value ?: 0.0
                    }
                ),
                "restaurant_name".to(orderDetailed.restaurant.name),
                "restaurant_status".to(restaurant.map {
                        // The isOpen flag is sent as the literal string open or closed.
                        if (it.isOpen) "open" else "closed"
                    }
                ),
                "order_status".to(orderDetailed.orderStatus),
                "order_deliveryFee".to(orderDetailed.deliveryFee.asDollars()),
                "order_items".to(orderDetailed.lineItems.sumBy { it.quantity.toInt() }
                ),
                "order_id".to(orderDetailed.id),
                "order_paymentMethod".to(orderDetailed.payments.firstOption().map { it.name }
                ),
                "order_total".to(orderDetailed.centsTotal.asDollars()),
                "voucher_code".to((orderDetailed.vouchers ?: emptyMap()).values.joinToString("|") { it.code }
                ),
                "voucher_amount".to((orderDetailed.vouchers ?: emptyMap()).values.sumByDouble { it.savings.asDollars() }
                ),
                "order_tax".to((orderDetailed.taxes ?: emptyMap()).values.sumByDouble { it.asDollars() }),
                "order_tip".to(orderDetailed.tip.asDollars()),
                "order_eta_max".to(restaurant.map { it.maxEstimatedTime }),
                "order_eta_min".to(restaurant.map { it.minEstimatedTime }),
                "order_delay".to(0),
                "order_dueDate".to(0),
                "order_isTrackable".to(restaurant.map { it.isDelco }),
                UserPropertyKey.CONSUMER_STATUS.key.to(consumerStatus.value)
            )
    }
}
