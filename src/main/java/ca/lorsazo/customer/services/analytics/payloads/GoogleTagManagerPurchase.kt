/*
 * Maps a detailed order event and optional conversion-tracking data into a GTM purchase, computing
 * every property once at construction. toBundle then writes the properties into a Bundle. Cent
 * amounts are divided by 100, and line items become nested product bundles. The reward fields come
 * from the tracking data's redeem option and fall back to zero.
 */
package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.analytics.payloads.GtmField
import ca.lorsazo.customer.analytics.payloads.Product
import ca.lorsazo.customer.analytics.payloads.Purchase
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.order.model.OrderDetailedEvent
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.services.analytics.ConversionTracking

/**
 * Purchase model sent to Google Tag Manager
 */
internal data class GoogleTagManagerPurchase(private val order: OrderDetailedEvent, private val data: ConversionTracking.TrackingData?) : Purchase {

    override val id: GtmField<String> = "transaction_id".to(order.id)

    override val currencyCode: GtmField<String> = "currency".to(order.restaurant.currency)

    override val restaurantName: GtmField<String> = "affiliation".to(order.restaurant.name)

    override val restaurantId: GtmField<String> = "restaurant_id".to(order.restaurant.id)

    /**
     * Integer cents are divided by 100 as a Double, so 2599 gives 25.99; total, tip and delivery
     * fee use the same conversion.
     */
    override val subTotal: GtmField<Double> = "food_amount_total".to(order.centsSubtotal.toDouble() / 100)

    override val total: GtmField<Double> = "value".to(order.centsTotal.toDouble() / 100)

    override val tip: GtmField<Double> = "tip".to(order.tip.toDouble() / 100)

    /**
     * Adds up every entry in the taxes map before converting, so 130 and 65 cents give 1.95.
     */
    override val tax: GtmField<Double> = "tax".to(order.taxes.values.sum().toDouble() / 100)

    override val deliveryFee: GtmField<Double> = "shipping".to(order.deliveryFee.toDouble() / 100)

    /**
     * A null vouchers map sends an empty coupon; otherwise the codes are joined with commas in the
     * map's iteration order.
     */
    override val vouchers: GtmField<String> = "coupon".to(order.vouchers?.values?.map { it.code }?.joinToString(separator = ",") ?: "")

    override val paymentMethod: GtmField<String> = "payment_type".to(order.paymentType?.name ?: "")

    /**
     * Each line item gets the order's restaurant name as its item_brand.
     */
    override val products: List<Product> = order.lineItems.map { GoogleTagManagerProduct(it, order.restaurant.name) }

    /**
     * When there is no tracking data or no redeem option, 0 points are sent.
     */
    override val rewardsPointsToRedeem: GtmField<Int> = "rewards_points_to_redeem".to(rewardsRedeemOption().fold(
            ifEmpty = { 0 },
            ifSome = { it.points }
        )
    )

    /**
     * The option's value is divided by 100.0, so 500 gives 5.0; without an option, 0.0 is sent.
     */
    override val rewardsRedemptionAmount: GtmField<Double> = "rewards_redemption_amount".to(rewardsRedeemOption().fold(
            ifEmpty = { 0.0 },
            ifSome = { it.value / 100.0 }
        )
    )

    /**
     * Null tracking data becomes None; otherwise the data's own rewardsRedeemOption Option is
     * returned unchanged. Both reward properties call this function.
     */
    private fun rewardsRedeemOption(): Option<RewardsRedeemOption> =
        data.toOption().fold(
            ifEmpty = { None },
            ifSome = { it.rewardsRedeemOption }
        )

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(id.key, id.value)
            putString(currencyCode.key, currencyCode.value)
            putString(restaurantName.key, restaurantName.value)
            putString(restaurantId.key, restaurantId.value)
            putDouble(subTotal.key, subTotal.value)
            putDouble(total.key, total.value)
            putDouble(tip.key, tip.value)
            putDouble(tax.key, tax.value)
            putDouble(deliveryFee.key, deliveryFee.value)
            putString(vouchers.key, vouchers.value)
            putString(paymentMethod.key, paymentMethod.value)
            // Each product's own bundle goes into a list under the items key.
            putParcelableArrayList("items", ArrayList(products.map { it.toBundle() }))
            putInt(rewardsPointsToRedeem.key, rewardsPointsToRedeem.value)
            putDouble(rewardsRedemptionAmount.key, rewardsRedemptionAmount.value)
        }
    }
}
