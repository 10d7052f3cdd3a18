package ca.lorsazo.customer.features.restaurantoffers.modules

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers

import kotlinx.coroutines.flow.Flow

/**
 * The step-3 getters read offers cached by getOffersForStep3, so they return null until a fetch
 * has succeeded.
 */
interface IRestaurantOffersRepository {
    /**
     * Returns the offer for step 2 of ordering
     */
    fun getRestaurantOfferBannerForStep2(offers: List<RfoOffers>): RestaurantOffersBannerInfo?
    /**
     * Returns the offer for step 3 of ordering
     */
    suspend fun getOffersForStep3(restaurantId: String): Flow<RestaurantFundedOffers?>
    /**
     * Builds the step-3 banner from the cached offers. Null when nothing is cached or no offer
     * list has entries.
     */
    fun getRestaurantOfferBannerInfoForStep3(): RestaurantOffersBannerInfo?
    /**
     * Returns the object needed to populate the offer modal on step 3 of ordering
     */
    fun getRestaurantOffersInfoForStep3Modal(): RestaurantFundedOffers?
}
