/*
 * Reports partner menu views with their offer details through SkipAnalytics.
 */
package ca.lorsazo.customer.features.groceries.delegate

import arrow.core.None

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.menu.core.models.offers.Offers
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IPartnerPromotionAnalyticsDelegate

class PartnerPromotionAnalytics(private val skipAnalytics: SkipAnalytics) : IPartnerPromotionAnalyticsDelegate {
    override fun trackPartnerMenuView(partnerId: String, offers: Offers) {
        // No delivery package or promotion id is attached. Each flag is true only when its offer
        // list has at least one entry, and a missing list counts as false.
        skipAnalytics.trackPartnerMenuView(
            restaurantId = partnerId,
            deliveryPackage = null,
            promotionId = None,
            isFreeItem = offers?.freeItems?.isNotEmpty()
                ?: false,
            hasFlatDiscountOffer = offers?.flatDiscountOffers?.isNotEmpty() ?: false
        )
    }
}
