/*
 * Turns a restaurant's delivery fee tiers into display text for delivery and pickup listings. Each
 * public method asks DeliveryFeeService to pick specific tiers (basic, over-minimum, free, max,
 * min) out of restaurant.fees. It formats their amounts with formatter.formatCurrencySmart and
 * fills localized templates from resources.strings, which is read on every call. Pickup results
 * ignore fees and show distance and address, or pickup availability. No state is kept between
 * calls; the only fields are the three injected collaborators.
 */
package common.services

import common.di.AppScope
import common.model.DeliveryFee
import common.model.OrderType
import common.model.Restaurant
import common.model.RichText

/**
 * The primary constructor takes the collaborators directly, while the no-argument constructor
 * fills all three from AppScope.
 */
class RestaurantFormatterImpl(
    private val resources: Resources,
    private val formatter: Formatter,
    private val deliveryFeeService: DeliveryFeeService
) : RestaurantFormatter {

    constructor() : this(
        resources = AppScope.resources,
        formatter = AppScope.formatter,
        deliveryFeeService = AppScope.deliveryFeeService
    )

    /**
     * This is the free-delivery label for list rows. A tier with minSpend 0 gets the no-minimum
     * text; any other gets freeOver with the formatted minSpend, so minSpend 3000 becomes
     * freeOver(formatCurrencySmart(3000)).
     */
    private fun formatFreeDelivery(fee: DeliveryFee) = when {
        fee.minSpend == 0L -> {
            resources.strings.freeDeliveryNoMin()
        }
        else -> resources.strings.freeOver(
            formatter.formatCurrencySmart(
                fee.minSpend
            )
        )
    }

    /**
     * Makes the same choice as formatFreeDelivery, but non-zero minimums use the freeDeliveryOver
     * template; only getFreeDeliveryInfo calls it.
     */
    private fun formatFreeDeliveryForStep2(fee: DeliveryFee) = when {
        fee.minSpend == 0L -> {
            resources.strings.freeDeliveryNoMin()
        }
        else -> resources.strings.freeDeliveryOver(
            formatter.formatCurrencySmart(
                fee.minSpend
            )
        )
    }

    /**
     * Returns zero to two items for delivery: the fee text first, then the bold free-delivery
     * text.
     */
    override fun getDeliveryFeeAndFreeDeliveryInfo(
        restaurant: Restaurant,
        orderType: OrderType
    ): List<RichText> = when (orderType) {
        // Fee text comes from the basic tier, or from the over-minimum tier when there is no basic
        // tier; free-delivery text is built separately.
        OrderType.DELIVERY -> {
            val basicFee = deliveryFeeService.getBasicFee(
                restaurant.fees
            )
            val basicFeeStr =
                if (basicFee != null) formatter.formatCurrencySmart(
                    basicFee.fee
                ) else null

            val feeOverMin = deliveryFeeService.getFeeOverMin(
                restaurant.fees
            )

            // The feeOverMin template receives the fee first and the minimum spend second.
            val feeOverMinStr =
                if (feeOverMin != null) resources.strings.feeOverMin(
                    formatter.formatCurrencySmart(
                        feeOverMin.fee
                    ),
                    formatter.formatCurrencySmart(
                        feeOverMin.minSpend
                    )
                ) else null

            val freeDelivery = deliveryFeeService.getFreeDelivery(
                restaurant.fees
            )

            val freeDeliveryStr =
                if (freeDelivery != null) formatFreeDelivery(
                    freeDelivery
                ) else null

            // A trailing " / " is added only when a free-delivery item follows. Fee text F and
            // free text G give [F + " / " subdued, G bold]; with only a free tier the list holds
            // just the bold item, and with no tiers it is empty.
            val fees = basicFeeStr ?: feeOverMinStr
            val feeRt = fees?.let { it + if (freeDeliveryStr != null) " / " else "" }
                ?.let { RichText(it, ColorId.ContentSubdued) }

            val freeDeliveryHighlightRt =
                freeDeliveryStr?.let { RichText(it, ColorId.ContentDefault, fontId = FontId.CoreSansA65Bold) }

            val result = mutableListOf<RichText>()
            feeRt?.let { result.add(it) }
            freeDeliveryHighlightRt?.let { result.add(it) }
            result
        }
        // Pickup shows a single subdued item: the formatted distance, a bullet and the address.
        OrderType.PICKUP -> {
            listOf(
                RichText("${formatter.formatDistance(restaurant.distance)} • ${restaurant.address}", ColorId.ContentSubdued)
            )
        }
    }

    override fun getDeliveryFeeInfo(
        restaurant: Restaurant,
        orderType: OrderType,
        acceptsPickup: Boolean
    ): String {
        // The max, min and over-minimum tiers are fetched once and shared by every branch below.
        val maxFee = deliveryFeeService.getMax(restaurant.fees)
        val minFee = deliveryFeeService.getMin(restaurant.fees)
        val lastFee = deliveryFeeService.getFeeOverMin(restaurant.fees)
            // keep this entry only if there is no min or it is above the min in both fee and min spend

            ?.takeIf {
                // && binds tighter than ||, so the tier survives when there is no min tier, or
                // when both its fee and its minSpend exceed the min tier's. For example, min (fee
                // 299, minSpend 0) with over-min (fee 499, minSpend 2000) is kept, while an
                // over-min fee of 199 is dropped.
                minFee == null || it.fee > minFee.fee && it.minSpend > minFee.minSpend
            }

        return when (orderType) {
            // Branches are tested top to bottom and the first match wins, so each later branch
            // also assumes every earlier condition failed.
            OrderType.DELIVERY -> when {
                // Having no max and no min tier is reported as out of zone.
                maxFee == null && minFee == null -> {
                    resources.strings.deliveryInfoOutOfZone()
                }
                // A max tier that costs nothing and needs no spend means every order is delivered
                // free.
                maxFee != null && (maxFee.fee == 0L) && (maxFee.minSpend == 0L) -> {
                    resources.strings.deliveryInfoFree()
                }
                // A free max tier that still has a minimum spend gives free delivery subject to
                // that order minimum.
                maxFee != null && (maxFee.fee == 0L) && (maxFee.minSpend != 0L) -> {
                    resources.strings.deliveryInfoFreeOrderMinimum(
                        formatter.formatCurrencySmart(
                            maxFee.minSpend
                        )
                    )
                }
                (minFee ?: maxFee)?.fee == (maxFee?.fee) && minFee?.minSpend == 0L -> {
                    // Reached when the lowest tier (min, else max) costs the same as the max tier
                    // and the min tier needs no spend, which is one flat fee. minFee.fee compiles
                    // without ?. because minFee?.minSpend == 0L proves minFee is non-null.
                    resources.strings.deliveryInfoRegular(
                        formatter.formatCurrencySmart(
                            minFee.fee
                        )
                    )
                }
                (minFee ?: maxFee)?.fee == (maxFee?.fee) && (maxFee?.minSpend != 0L) -> {
                    // This is the same flat fee, but the max tier requires a spend. Fee and
                    // minimum come from the min tier, with 0 when it is missing.
                    resources.strings.deliveryInfoOrderMinimumRegular(
                        formatter.formatCurrencySmart(
                            minFee?.fee ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            minFee?.minSpend ?: 0
                        )
                    )
                }
                (minFee ?: maxFee)?.fee == (0L) && (maxFee?.minSpend == 0L) -> {
                    // The lowest tier is free while the max tier needs no spend. maxFee.fee is
                    // smart-cast non-null by maxFee?.minSpend == 0L, and free delivery starts at
                    // the min tier's minSpend.
                    resources.strings.deliveryInfoFreeOverDeliveryMinimum(
                        formatter.formatCurrencySmart(
                            maxFee.fee
                        ),
                        formatter.formatCurrencySmart(
                            minFee?.minSpend ?: 0
                        )
                    )
                }
                restaurant.fees.isNotEmpty() && maxFee?.minSpend == 0L -> {
                    // The lowest fee is non-zero and the max tier needs no spend. The arguments
                    // are the max fee, the reduced min fee and the spend that unlocks it.
                    resources.strings.deliveryInfoReducedOverDeliveryMinimum(
                        formatter.formatCurrencySmart(
                            maxFee.fee
                        ),
                        formatter.formatCurrencySmart(
                            minFee?.fee ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            minFee?.minSpend ?: 0
                        )
                    )
                }

                (minFee ?: maxFee)?.fee == (0L) && (maxFee?.minSpend != 0L) && (lastFee == null) -> {
                    // The lowest tier is free, the max tier needs a spend, and no over-minimum
                    // tier was kept. The arguments are the max fee and its spend, then the min
                    // tier's spend for free delivery.
                    resources.strings.deliveryInfoFreeOverOrderMinimum(
                        formatter.formatCurrencySmart(
                            maxFee?.fee ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            maxFee?.minSpend ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            minFee?.minSpend ?: 0
                        )
                    )
                }
                restaurant.fees.isNotEmpty() && (maxFee?.minSpend != 0L) && (lastFee == null) -> {
                    // This has the same shape as the branch above, but with a non-zero lowest fee.
                    // The reduced tier falls back to maxFee when minFee is null.
                    resources.strings.deliveryInfoReducedOverOrderMinimum(
                        formatter.formatCurrencySmart(
                            maxFee?.fee ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            maxFee?.minSpend ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            (minFee ?: maxFee)?.fee ?: 0
                        ),
                        formatter.formatCurrencySmart(
                            (minFee ?: maxFee)?.minSpend ?: 0
                        )
                    )
                }
                else -> {
                    // Only a kept over-minimum tier reaches this text, and minSpend - 1 is the
                    // highest total still below that tier. For example, minSpend 3000 and fee 500
                    // pass 2999, 500 and 3000.
                    if (lastFee != null) {
                        resources.strings.deliveryInfoFeeOverLimit(
                            formatter.formatCurrencySmart(lastFee.minSpend - 1), // last price
                            formatter.formatCurrencySmart(lastFee.fee), // delivery fee in steps
                            formatter.formatCurrencySmart(lastFee.minSpend) // next order total
                        )
                    } else {
                        // No branch matched and there is no over-minimum tier to describe, so the
                        // out-of-zone text is reused.
                        resources.strings.deliveryInfoOutOfZone()
                    }
                }
            }

            OrderType.PICKUP -> {
                // Pickup text depends only on acceptsPickup; fees are ignored.
                when (acceptsPickup) {
                    true -> resources.strings.deliveryInfoPickup()
                    false -> resources.strings.deliveryInfoPickupUnavailable()
                }
            }
        }
    }

    override fun getDeliveryFeeValue(
        restaurant: Restaurant,
        orderType: OrderType
    ): RichText? = when (orderType) {
        OrderType.DELIVERY -> {
            val basicFee = deliveryFeeService.getBasicFee(
                restaurant.fees
            )

            // The elvis belongs to the else branch (null ?: run {...}), so the over-minimum tier
            // is looked up only when there is no basic tier. With neither tier the result is null
            // and no RichText is made.
            val basicFeeStr =
                if (basicFee != null) resources.strings.deliveryFee(
                    formatter.formatCurrencySmart(
                        basicFee.fee
                    )
                ) else null ?: run {
                    val feeOverMin = deliveryFeeService.getFeeOverMin(
                        restaurant.fees
                    )
                    if (feeOverMin != null) resources.strings.deliveryFeeOverMin(
                        formatter.formatCurrencySmart(
                            feeOverMin.fee
                        ),
                        formatter.formatCurrencySmart(
                            feeOverMin.minSpend
                        )
                    ) else null
                }

            basicFeeStr?.let {
                RichText(
                    it,
                    ColorId.ContentSubdued
                )
            }
        }
        // Pickup returns the same distance and address text as getDeliveryFeeAndFreeDeliveryInfo,
        // and is never null.
        OrderType.PICKUP -> {
            RichText("${formatter.formatDistance(restaurant.distance)} • ${restaurant.address}", ColorId.ContentSubdued)
        }
    }

    override fun getFreeDeliveryInfo(
        restaurant: Restaurant,
        orderType: OrderType
    ): RichText? = when (orderType) {
        OrderType.DELIVERY -> {
            val freeDelivery = deliveryFeeService.getFreeDelivery(
                restaurant.fees
            )

            // Uses the Step2 wording and the ContentDefault color without the bold font of the
            // list variant; the result is null when no free tier exists.
            val freeDeliveryStr =
                if (freeDelivery != null) formatFreeDeliveryForStep2(
                    freeDelivery
                ) else null

            freeDeliveryStr?.let {
                RichText(
                    it,
                    ColorId.ContentDefault
                )
            }
        }
        // Pickup has no free-delivery text.
        OrderType.PICKUP -> null
    }
}
