/*
 * Holds the computed pricing breakdown of an order as one immutable value: line items, fees,
 * string-keyed tax maps, vouchers, subsidies, offers and savings.
 */
package common.model

/**
 * Only deliveryFee, tip, justEatTotal and externalSubtotal are nullable with null defaults, so
 * only they may be omitted when constructing.
 */
data class PriceDetails(
    val customLineItems: List<CustomLineItem>,
    val justEatLineItems: JustEatLineItems,
    val deliveryFee: Int? = null,
    val tip: Int? = null,
    val justEatTotal: Int? = null,
    val lineItemCosts: List<LineItemPrice>,
    val orderTaxes: Map<String, Int>,
    val vouchers: Map<String, CalculatedCoupon>,
    val deliveryFeeTaxes: Map<String, Int>,
    val incompleteBundles: List<IncompleteBundle>,
    val taxZoneId: String,
    val skipSubsidy: Int,
    val restaurantSubsidy: Int,
    val maximumCredits: Int,
    val subsidyTaxes: Map<String, Int>,
    val alcoholFees: Map<String, Int>,
    val alcoholTaxes: Map<String, Int>,
    val savings: Map<SavingType, Saving>,
    val pricingExternally: Boolean,
    val externalSubtotal: Int? = null,
    val offers: List<CalculatedOffer>
)
