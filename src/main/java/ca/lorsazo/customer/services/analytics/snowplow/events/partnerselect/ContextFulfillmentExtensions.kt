/*
 * Maps the app's order type onto the analytics fulfillment method, so pickup orders are reported
 * as collection.
 */
package ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect

import ca.lorsazo.customer.shim.order.OrderType

import com.privomex.analytics.model.cust.ContextFulfillmentV1_0_1

fun OrderType.toFulfillmentMethod(): ContextFulfillmentV1_0_1.Method {
    return when (this) {
        OrderType.DELIVERY -> ContextFulfillmentV1_0_1.Method.DELIVERY
        OrderType.PICKUP   -> ContextFulfillmentV1_0_1.Method.COLLECTION
    }
}
