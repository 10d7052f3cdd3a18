/*
 * Holds a serializable form of an order's price breakdown and converts it into the PriceDetails
 * model. Nested JSON objects convert through their own toModel calls, while plain ints, booleans,
 * strings and int-valued maps pass through unchanged.
 */
package common.json

import common.model.PriceDetails
import common.model.SavingType
import kotlinx.serialization.Serializable

/**
 * Nullable amounts such as deliveryFee, tip and externalSubtotal reach the model as null, with no
 * default substituted.
 */
@Serializable
data class PriceDetailsJson(
    val customLineItems: List<CustomLineItemJson>,
    val justEatLineItems: JustEatLineItemsJson,
    val deliveryFee: Int?,
    val tip: Int?,
    val justEatTotal: Int?,
    val lineItemCosts: List<LineItemPriceJson>,
    val orderTaxes: Map<String, Int>,
    val vouchers: Map<String, CalculatedCouponJson>,
    val deliveryFeeTaxes: Map<String, Int>,
    val incompleteBundles: List<IncompleteBundleJson>,
    val taxZoneId: String,
    val skipSubsidy: Int,
    val restaurantSubsidy: Int,
    val maximumCredits: Int,
    val subsidyTaxes: Map<String, Int>,
    val alcoholFees: Map<String, Int>,
    val alcoholTaxes: Map<String, Int>,
    val savings: Map<String, SavingJson>,
    val pricingExternally: Boolean,
    val externalSubtotal: Int?,
    val offers: List<CalculatedOfferJson>
) {
    /**
     * Arguments are positional, so their order must match PriceDetails; swapping same-typed
     * neighbours like skipSubsidy and restaurantSubsidy would compile silently. Saving keys go
     * through SavingType.from, and if two keys give the same type, toMap keeps the later entry.
     */
    fun toModel(): PriceDetails = PriceDetails(
        customLineItems.map { it.toModel() },
        justEatLineItems.toModel(),
        deliveryFee,
        tip,
        justEatTotal,
        lineItemCosts.map { it.toModel() },
        orderTaxes,
        vouchers.mapValues { it.value.toModel() },
        deliveryFeeTaxes,
        incompleteBundles.map { it.toModel() },
        taxZoneId,
        skipSubsidy,
        restaurantSubsidy,
        maximumCredits,
        subsidyTaxes,
        alcoholFees,
        alcoholTaxes,
        savings.map { SavingType.from(it.key) to it.value.toModel() }.toMap(),
        pricingExternally,
        externalSubtotal,
        offers.map { it.toModel() }
    )
}
