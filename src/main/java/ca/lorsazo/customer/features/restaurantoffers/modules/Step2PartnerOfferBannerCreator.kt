/*
 * Builds step 2 banners from a flat list of offers by taking the first offer of the wanted type.
 * When that offer or a field the banner needs is missing, it logs a NullPointerException through
 * Timber and returns null instead of throwing.
 */
package ca.lorsazo.customer.features.restaurantoffers.modules

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOfferType
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.logging.logs.Timber

internal class Step2PartnerOfferBannerCreator: PartnerOfferBannerCreator<List<RfoOffers>> {
    /**
     * Counts every other offer whatever its type; callers have already found one offer, so the
     * result is never negative, and three offers give 2.
     */
    private fun getRemainingOfferCountForStep2(offers: List<RfoOffers>): Int {
        return offers.size - 1
    }

    override fun createFundedBonusOfferBanner(offers: List<RfoOffers>): RestaurantOffersBannerInfo.FundedBonusInfo? {
        val offer = offers.firstOrNull { it.offerType == RfoOfferType.RFB }
        val points = offer?.points
        return if (offer == null || points == null) {
            Timber.e(NullPointerException("Restaurant funded bonus offer points is null"))
            null
        } else {
           RestaurantOffersBannerInfo.FundedBonusInfo(
                minimumSubtotal = offer.minimumSubtotal,
                points = points,
                remainingNumberOfOffers = getRemainingOfferCountForStep2(offers),
            )
        }
    }

    override fun createFlatDiscountOfferBanner(offers: List<RfoOffers>): RestaurantOffersBannerInfo.FlatDiscountInfo? {
        val offer = offers.firstOrNull { it.offerType == RfoOfferType.FLAT_DISCOUNT }
        // An empty banner text is rejected as well as a null one.
        return if (offer == null || offer.bannerText.isNullOrEmpty()) {
            Timber.e(NullPointerException("Flat discount offer banner text is null or empty"))
            null
        } else {
            RestaurantOffersBannerInfo.FlatDiscountInfo(
                bannerText = offer.bannerText,
                remainingNumberOfOffers = getRemainingOfferCountForStep2(offers),
            )
        }
    }

    override fun createFreeItemOfferBanner(offers: List<RfoOffers>): RestaurantOffersBannerInfo.FreeItemInfo? {
        // A list with no free item also reaches the null branch, since orderMinimum is then null;
        // this banner carries no remaining count.
        val offer = offers.firstOrNull { it.offerType == RfoOfferType.FREE_ITEM }
        val orderMinimum = offer?.orderMinimum
        return if (orderMinimum == null) {
            Timber.e(NullPointerException("Free item offer order minimum is null"))
            null
        } else {
            RestaurantOffersBannerInfo.FreeItemInfo(
                orderMinimum = orderMinimum,
            )
        }
    }
}
