package ca.lorsazo.customer.model.bridge

import ca.lorsazo.customer.features.checkout.model.toJava
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent

/**
 * associate keeps only the last entry when two taxes or vouchers share a type, so earlier ones
 * with that type are dropped. subtotal comes from centsSubtotal.
 */
fun OrderDetailed.toOrderDetailedEvent() = OrderDetailedEvent(
    orderId = this.id,
    total = this.total,
    subtotal = this.centsSubtotal,
    orderState = this.status,
    tip = this.tip,
    restaurantName = this.restaurant,
    orderItems = this.lineItems.map { it.toJava() },
    deliveryFee = this.deliveryFee,
    taxes = this.taxes.associate { it.type to it.total },
    vouchers = this.vouchers.associate { it.type to it.toJava() },
    paymentType = this.paymentType,
    paidWith = this.payments.map { it.paymentType }
)
