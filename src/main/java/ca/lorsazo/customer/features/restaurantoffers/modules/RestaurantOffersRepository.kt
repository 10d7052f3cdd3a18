/*
 * Chooses and builds the offer banner for ordering steps 2 and 3, and hands the building to the
 * injected creator for each step. Step 2 works on a list the caller passes in. Step 3 reads offers
 * cached by getOffersForStep3, so that flow must be collected with a successful response before
 * the step 3 getters return anything but null.
 */
package ca.lorsazo.customer.features.restaurantoffers.modules

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOfferType
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.restaurantoffers.network.RestaurantOffersAPI

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RestaurantOffersRepository(
    private val restaurantOffersAPI: RestaurantOffersAPI,
    private val step2PartnerOfferBannerCreator: PartnerOfferBannerCreator<List<RfoOffers>>,
    private val step3PartnerOfferBannerCreator: PartnerOfferBannerCreator<RestaurantFundedOffers>
): IRestaurantOffersRepository {
    /**
     * Set only on a successful fetch; an error leaves the earlier value, which may belong to
     * another restaurant.
     */
    private var step3Offers: RestaurantFundedOffers? = null

    override fun getRestaurantOfferBannerForStep2(offers: List<RfoOffers>): RestaurantOffersBannerInfo? {
        // First match wins, so a list holding both flat discount and free item offers gets the
        // flat discount banner; a null from the creator is returned without trying the next kind.
        return when {
            offers.any { it.offerType == RfoOfferType.RFB } -> step2PartnerOfferBannerCreator.createFundedBonusOfferBanner(offers)
            offers.any { it.offerType == RfoOfferType.FLAT_DISCOUNT } -> step2PartnerOfferBannerCreator.createFlatDiscountOfferBanner(offers)
            offers.any { it.offerType == RfoOfferType.FREE_ITEM } -> step2PartnerOfferBannerCreator.createFreeItemOfferBanner(offers)
            else -> null
        }
    }

    /**
     * Cold flow: the request runs on each collection and emits one value, the body on success or
     * null on error.
     */
    override suspend fun getOffersForStep3(restaurantId: String): Flow<RestaurantFundedOffers?> = flow {
        when (val response = restaurantOffersAPI.getRestaurantOffers(restaurantId)) {
            is NetworkResponse.Success -> {
                step3Offers = response.body
                emit(response.body)
            }
            is NetworkResponse.Error -> {
                emit(null)
            }
        }
    }

    /**
     * Same priority as step 2, judged by which cached list is non-empty.
     */
    override fun getRestaurantOfferBannerInfoForStep3(): RestaurantOffersBannerInfo? {
        step3Offers?.let {
            return when {
                it.fundedBonusOffers.isNotEmpty() -> step3PartnerOfferBannerCreator.createFundedBonusOfferBanner(it)
                it.flatDiscountOffers.isNotEmpty() -> step3PartnerOfferBannerCreator.createFlatDiscountOfferBanner(it)
                it.freeItems.isNotEmpty() -> step3PartnerOfferBannerCreator.createFreeItemOfferBanner(it)
                else -> null
            }
        } ?: return null
    }

    override fun getRestaurantOffersInfoForStep3Modal(): RestaurantFundedOffers? {
        return step3Offers
    }
}
