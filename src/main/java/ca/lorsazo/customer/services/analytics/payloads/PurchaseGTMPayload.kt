package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.toOption
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent
import ca.lorsazo.customer.services.analytics.ConversionTracking

class PurchaseGTMPayload(order: OrderDetailedEvent, val data: ConversionTracking.TrackingData?) : GtmPayload() {
    override val name = NAME

    init {
        // Order amounts are in cents and become dollars as Double, e.g. 1250 cents gives 12.5.
        val foodSubtotal = (order.centsSubtotal) / 100.0
        // All tax entries are summed before conversion; an empty tax list gives 0.0.
        val totalTaxes = (order.taxes.map { it.value }.sum()) / 100.0
        val shippingInDollars = order.deliveryFee / 100.0

        // Specific & extra google analytics to track
        val coupon = order.vouchers?.map { it.value.code }?.joinToString(",") ?: ""
        // A missing payment type is sent as an empty string, not omitted.
        val paymentType = order.paymentType?.name ?: ""
        // Null tracking data or no redemption yields 0 points and 0.0 amount. The amount is
        // converted from cents, e.g. 500 gives 5.0.
        val redemptionPoints = rewardsRedeemOption().fold({ 0 }, { it.points }) // The number of points redeemed
        val redemptionAmount = rewardsRedeemOption().fold({ 0.0 }, { it.value.toDouble() / 100 }) // The discount amount redeemed

        setFields(
                *arrayOf(
                        "transaction_id" to order.id, // The transaction ID
                        "currency" to order.restaurant.currency, // The local currency code
                        "affiliation" to order.restaurant.name, // The store or affiliation from which this transaction occurred.
                        "restaurant_id" to order.restaurant.id,
                        "food_amount_total" to foodSubtotal, // The total transaction value (food items only) for the items purchased
                        "value" to (order.centsTotal / 100.0), // The total transaction value after fees & taxes for the items purchased
                        "tip" to (order.tip / 100.0), // The tip for the items purchased
                        "tax" to totalTaxes, // The total tax for the items purchased
                        "shipping" to shippingInDollars, // The shipping cost for the items purchased
                        "coupon" to coupon, // The coupon uses for this transaction, if any
                        "payment_type" to paymentType,
                        "rewards_points_to_redeem" to redemptionPoints,
                        "rewards_redemption_amount" to redemptionAmount
                ),
        )

        // One product bundle per line item, each tagged with the restaurant name.
        val products = order.lineItems
                .map { GoogleTagManagerProduct(it, order.restaurant.name) }
                .map(GoogleTagManagerProduct::toBundle)

        // Items go straight into the bundle, alongside the fields set above.
        bundle.putParcelableArrayList("items", ArrayList(products)) // The array containing one or more items
    }

    /**
     * Null tracking data is treated as no redemption.
     */
    private fun rewardsRedeemOption() = data.toOption().flatMap(ConversionTracking.TrackingData::rewardsRedeemOption)

    companion object {
        const val NAME = "purchase"
    }
}
