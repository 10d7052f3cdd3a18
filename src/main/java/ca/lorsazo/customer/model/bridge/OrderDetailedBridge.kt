/*
 * Flattens a detailed order into the event shape. Tax and voucher lists become maps, and payments
 * become a list of payment types.
 */
package ca.lorsazo.customer.model.bridge

import ca.lorsazo.customer.features.checkout.model.toJava
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent

/**
 * total becomes centsTotal. associate keeps the last entry for each type, so two taxes of one type
 * leave only the later total.
 */
fun OrderDetailed.toOrderDetailedEvent() = OrderDetailedEvent(
    id = this.id,
    centsTotal = this.total,
    centsSubtotal = this.centsSubtotal,
    orderStatus = this.status,
    tip = this.tip,
    restaurant = this.restaurant,
    lineItems = this.lineItems.map { it.toJava() },
    deliveryFee = this.deliveryFee,
    taxes = this.taxes.associate { it.type to it.total },
    vouchers = this.vouchers.associate { it.type to it.toJava() },
    paymentType = this.paymentType,
    payments = this.payments.map { it.paymentType }
)
