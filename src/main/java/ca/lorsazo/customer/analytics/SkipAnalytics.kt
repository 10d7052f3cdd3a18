/*
 * Declares promotion-aware tracking for menu views, top-placement impressions and orders. It also
 * builds the list of promotion types for a given set of offer flags.
 */
package ca.lorsazo.customer.analytics

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.analytics.payloads.PromotionType
import ca.lorsazo.customer.analytics.payloads.Purchase

interface SkipAnalytics {

    /**
     * Every offer flag defaults to false, so callers pass only the flags that apply. promotionId
     * uses Option instead of a nullable type.
     */
    fun trackPartnerMenuView(
        restaurantId: String,
        deliveryPackage: String?,
        promotionId: Option<String>,
        isFreeItem: Boolean = false,
        isFreeDelivery: Boolean = false,
        hasFlatDiscountOffer: Boolean = false,
        isTopPlacement: Boolean = false,
    )

    fun trackTopPlacementImpression(
        restaurantId: String,
        promotionId: Option<String>,
        isTopPlacement: Boolean = false,
    )

    fun trackNoTopPlacementImpression()

    fun trackOrder(
        purchase: Purchase,
        isFreeItem: Boolean = false,
        isFreeDelivery: Boolean = false,
        isFlatDiscountOfferApplied: Boolean = false,
    )

    /**
     * Every parameter has a default, so a call with no arguments is valid and asks for the
     * promotions with no offer flags set.
     */
    fun getPromotions(
        promotionId: Option<String> = None,
        freeItem: Boolean = false,
        freeDelivery: Boolean = false,
        hasFlatDiscountOffer: Boolean = false,
        isTopPlacement: Boolean = false,
    ): List<PromotionType>
}
