/*
 * Defines how the three partner offer banners (funded bonus, flat discount and free item) are
 * built from an offers source whose type each implementation chooses; every result is nullable.
 */
package ca.lorsazo.customer.features.restaurantoffers.modules

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo

interface PartnerOfferBannerCreator<OffersSource> {
    fun createFundedBonusOfferBanner(offers: OffersSource): RestaurantOffersBannerInfo.FundedBonusInfo?
    fun createFlatDiscountOfferBanner(offers: OffersSource): RestaurantOffersBannerInfo.FlatDiscountInfo?
    fun createFreeItemOfferBanner(offers: OffersSource): RestaurantOffersBannerInfo.FreeItemInfo?
}
