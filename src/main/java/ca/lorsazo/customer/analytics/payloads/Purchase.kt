/*
 * Contract for a completed order's analytics fields, totals and line items, exported together as
 * one Bundle.
 */
package ca.lorsazo.customer.analytics.payloads

import android.os.Bundle

interface Purchase {
    val id: GtmField<String>
    val restaurantId: GtmField<String>
    val restaurantName: GtmField<String>
    val paymentMethod: GtmField<String>
    val currencyCode: GtmField<String>
    val subTotal: GtmField<Double>
    val deliveryFee: GtmField<Double>
    val tax: GtmField<Double>
    val tip: GtmField<Double>
    val total: GtmField<Double>
    val vouchers: GtmField<String>
    val rewardsRedemptionAmount: GtmField<Double>
    val rewardsPointsToRedeem: GtmField<Int>

    /**
     * Line items are held as Product objects, outside the GtmField set.
     */
    val products: List<Product>

    fun toBundle(): Bundle
}
