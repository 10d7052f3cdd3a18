/*
 * Builds step 3 banners from a response that keeps each offer kind in its own list, using the
 * first entry of the matching list. Besides the step 2 fields, each banner carries the chosen
 * offer's restaurant and offer IDs, and the free item banner also carries its menu item ID. A
 * missing offer or required field is logged through Timber as a NullPointerException and yields
 * null.
 */
package ca.lorsazo.customer.features.restaurantoffers.modules

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.logging.logs.Timber

internal class Step3PartnerOfferBannerCreator : PartnerOfferBannerCreator<RestaurantFundedOffers> {

    /**
     * Totals all three lists minus the shown offer, so 2 bonus, 1 flat discount and 1 free item
     * give 3. It is only reached after an offer was found, so it is never negative.
     */
    private fun getRemainingOfferCountForStep3(offers: RestaurantFundedOffers): Int {
        return offers.fundedBonusOffers.size + offers.flatDiscountOffers.size + offers.freeItems.size - 1
    }

    override fun createFundedBonusOfferBanner(offers: RestaurantFundedOffers): RestaurantOffersBannerInfo.FundedBonusInfo? {
        // Later bonus offers are not shown but still count in the remaining total.
        val offer = offers.fundedBonusOffers.firstOrNull()
        val points = offer?.points
        return if (offer == null || points == null) {
            Timber.e(NullPointerException("Restaurant funded bonus offer points is null"))
            null
        } else {
            RestaurantOffersBannerInfo.FundedBonusInfo(
                minimumSubtotal = offer.minimumSubtotal,
                points = points,
                restaurantId = offer.restaurantId,
                offerId = offer.offerId,
                remainingNumberOfOffers = getRemainingOfferCountForStep3(offers)
            )
        }
    }

    override fun createFlatDiscountOfferBanner(offers: RestaurantFundedOffers): RestaurantOffersBannerInfo.FlatDiscountInfo? {
        val offer = offers.flatDiscountOffers.firstOrNull()
        val bannerText = offer?.bannerText
        // Null or empty text is rejected here, so an empty string produces no banner.
        return if (offer == null || bannerText.isNullOrEmpty()) {
            Timber.e(NullPointerException("Flat discount offer banner text is null or empty"))
            null
        } else {
            RestaurantOffersBannerInfo.FlatDiscountInfo(
                bannerText = bannerText,
                remainingNumberOfOffers = getRemainingOfferCountForStep3(offers),
                restaurantId = offer.restaurantId,
                offerId = offer.offerId,
            )
        }
    }

    override fun createFreeItemOfferBanner(offers: RestaurantFundedOffers): RestaurantOffersBannerInfo.FreeItemInfo? {
        // Free item banners get no remaining count, unlike the other two kinds.
        val offer = offers.freeItems.firstOrNull()
        val orderMinimum = offer?.orderMinimum
        return if (offer == null || orderMinimum == null) {
            Timber.e(NullPointerException("Free item offer order minimum is null"))
            null
        } else {
            RestaurantOffersBannerInfo.FreeItemInfo(
                orderMinimum = orderMinimum,
                menuItemId = offer.menuItemId,
                restaurantId = offer.restaurantId,
                offerId = offer.offerId,
            )
        }
    }
}
