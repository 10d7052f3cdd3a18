/*
 * Stand-in for the app's API servers (browsing): a restaurant's funded offers as the restaurant
 * screen's offer banner and offer sheet read them (RestaurantOffersAPI ->
 * RestaurantFundedOffersJsonAdapter.RestaurantFundedOffersJson), and the discovery carousels of the restaurant
 * search (CarouselJsonAdapter.CarouselJson). The offers are in the data file: "freeItemOffers" (offerId,
 * menuItemId, orderMinimumCents), "flatDiscountOffers" (offerId, bannerText) and "bonusOffers" (offerId,
 * minimumSubtotalCents, points); the carousels are its top-level "carousels" (name and subtitle in en/fr, and
 * the cuisine whose open restaurants they hold, or "favourites": true for home's "Favourites Near You", which opens the
 * favourites screen). Its top-level "availableOffers" (StartupOfferJson: a customer's
 * credits, behind home's retention marketing tile) are served in the startup info (ApiStandInServer.startupInfo).
 * stubs/server/restaurants.json holds offers and the favourites carousel but no credits; a test's data file may add them.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET customer/v1/offers/restaurant/{restaurantId}/mobile -> RestaurantFundedOffersJson (RfoOffersJson lists)
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.restaurantOffers(call: ApiStandInServer.Call): MockResponse {
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "NOT_FOUND", "No restaurant ${call.path(1)}")
    val id = restaurant["id"] as String
    val menuItems = ((restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>>).orEmpty()
        .flatMap { (it["items"] as? List<Map<String, Any?>>).orEmpty() }
        .associateBy { it["id"] as String }
    fun offers(key: String) = (restaurant[key] as? List<Map<String, Any?>>).orEmpty()
    fun offer(offer: Map<String, Any?>, type: String) = linkedMapOf<String, Any?>(
        "offerId" to offer["offerId"], "restaurantId" to id, "offerType" to type,
        "orderMinimum" to offer["orderMinimumCents"], "menuItemId" to offer["menuItemId"],
        "menuItemName" to menuItems[offer["menuItemId"]]?.get("name"),
        "minimumSubtotal" to offer["minimumSubtotalCents"], "points" to offer["points"], "bannerText" to offer["bannerText"],
    )
    return json(
        linkedMapOf(
            "freeItems" to offers("freeItemOffers").map { offer(it, "FREE_ITEM") },
            "rfbOffers" to offers("bonusOffers").map { offer(it, "RFB") },
            "flatDiscountOffers" to offers("flatDiscountOffers").map { offer(it, "FLAT_DISCOUNT") },
        )
    )
}

/**
 * The data file's carousels over the search's [summaries]: each holds the open restaurants of its cuisine, or, marked
 * "favourites", the customer's favourites, served only when there are some.
 */
@Suppress("UNCHECKED_CAST")
internal fun ApiStandInServer.discoveryCarousels(summaries: List<Map<String, Any?>>): List<Map<String, Any?>> =
    state.data.carousels.mapNotNull { carousel ->
        val favourites = carousel["favourites"] == true
        val restaurants = summaries.filter {
            (if (favourites) it["isFavourite"] == true else carousel["cuisine"] in (it["cuisines"] as List<Any?>)) && it["isOpen"] == true
        }
        if (favourites && restaurants.isEmpty()) null
        else linkedMapOf("name" to carousel["name"], "subtitle" to carousel["subtitle"], "restaurants" to restaurants)
    }
