/*
 * Implements offer helpers over a RestaurantFundedOffers set, a restaurant menu and the offer
 * network. Lookups match offers on restaurant id as well as on menu item id. Banner and tag text
 * comes from string resources, with amounts formatted by formatCurrencySmart. putOfferInfo wraps
 * the network Single, turning cart JSON into the Cart model and passing errors through unchanged.
 */
package common.services.rfo

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.SingleWrapper
import com.badoo.reaktive.single.map
import common.di.AppScope
import common.model.Cart
import common.model.RestaurantFundedOffers
import common.model.RestaurantWithMenu
import common.model.RfoOfferType
import common.model.RfoOffers
import common.model.RfoOffersResponse
import common.services.Configuration
import common.services.Formatter
import common.services.Preferences
import common.services.Resources
import kttp.JsonHttpClient
import kttp.NetworkError
import types.Either

class RfoServiceImpl(
    val configuration: Configuration,
    val preferences: Preferences,
    val network: RfoNetwork,
    val resources: Resources,
    val formatter: Formatter,
    val scheduler: Scheduler
) : RfoService {
    /**
     * Builds RfoNetworkImpl from the same configuration, preferences and client, and takes
     * resources, formatter and scheduler from AppScope.
     */
    constructor(
        configuration: Configuration,
        preferences: Preferences,
        httpClient: JsonHttpClient
    ) : this(
        configuration,
        preferences,
        RfoNetworkImpl(configuration, preferences, httpClient),
        AppScope.resources,
        AppScope.formatter,
        AppScope.mainScheduler
    )

    override fun getRfoBannerStep4(offerMinimum: Long, isFreeItem: Boolean): String {
        // When isFreeItem is false this picks the priced-item banner, and when it is true the
        // free-item banner; both receive offerMinimum formatted as currency.
        return if (isFreeItem.not()) {
            resources.strings.freeItemStep4BannerPricedItem(formatter.formatCurrencySmart(offerMinimum))
        } else
            resources.strings.freeItemStep4BannerFreeItem(formatter.formatCurrencySmart(offerMinimum))
    }

    override fun getMenuItemOfferMinimumAmount(
        itemId: String,
        offers: RestaurantFundedOffers,
        restaurantId: String
    ): Long? {
        // If several free-item offers match, the first in list order wins; if none match,
        // firstOrNull returns null.
        return offers.freeItems.filter {
            it.restaurantId == restaurantId && it.menuItemId == itemId
        }.map { it.orderMinimum }.firstOrNull()
    }

    override fun getMenuItemOfferTag(
        itemId: String,
        offers: RestaurantFundedOffers,
        restaurantId: String
    ): String? {
        // This method filters only by restaurant, so a tag is returned when any of that
        // restaurant's free items has this id, and null otherwise.
        val freeItemsIds = offers.freeItems.filter {
            it.restaurantId == restaurantId
        }.map { it.menuItemId }

        return if (freeItemsIds.contains(itemId)) 
            resources.strings.menuItemOffer()
        else null
    }

    override fun getOfferListWithItemName(
        offers: List<RfoOffers>,
        restaurantMenu: RestaurantWithMenu,
        type: RfoOfferType
    ): List<RfoOffersResponse> {
        // Keyed by menu item id; if the menu repeats an id, the later item wins.
        val menuItemIdList = restaurantMenu.menuItemList.associateBy { it.id }
        // Offers for other restaurants, or for items missing from the menu, are dropped. For
        // example, three offers where one is for another restaurant and one names an unknown item
        // give one response.
        return offers.filter { offer ->
            offer.restaurantId == restaurantMenu.id && menuItemIdList.containsKey(offer.menuItemId)
        }.map {
            val menuItem = menuItemIdList[it.menuItemId]
            RfoOffersResponse(
                offerId = it.offerId,
                restaurantId = it.restaurantId,
                menuItemId = it.menuItemId,
                orderMinimum = it.orderMinimum,
                menuItemName = menuItem?.name ?: "",
                offerType = type
            )
        }
    }

    override fun putOfferInfo(
        isRejected: Boolean,
        specialInstructions: String,
        restaurantId: String,
        cartId: String,
        offerId: String
    ): SingleWrapper<Either<NetworkError, Cart>> {
        // Left keeps the same NetworkError and Right converts CartJson with toModel; this mapping
        // runs when the wrapped Single is subscribed.
        return SingleWrapper(
            network.putOfferInfo(
                isRejected = isRejected,
                specialInstructions = specialInstructions,
                restaurantId = restaurantId,
                cartId = cartId,
                offerId = offerId
            ).map { either ->
                when (either) {
                    is Either.Left -> Either.Left(either.value)
                    is Either.Right -> Either.Right(either.value.toModel())
                }
            }
        )
    }
}
