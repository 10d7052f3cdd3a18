/*
 * Describes a purchase for analytics: its identifiers, amounts, fees, payment method and
 * restaurant as GtmField values, plus its line items, exported together through toBundle.
 */
package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

interface Purchase {
    val id: GtmField<String>
    val currencyCode: GtmField<String>
    val paymentMethod: GtmField<String>
    val total: GtmField<Double>
    val tip: GtmField<Double>
    val subTotal: GtmField<Double>
    val tax: GtmField<Double>
    val vouchers: GtmField<String>
    /**
     * Line items are plain Product objects rather than GtmField values, and each has its own
     * toBundle.
     */
    val products: List<Product>
    val deliveryFee: GtmField<Double>
    val restaurantId: GtmField<String>
    val restaurantName: GtmField<String>

    fun toBundle(): Bundle
}
