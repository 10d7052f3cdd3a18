/*
 * Stand-in for the app's API servers (item search): the gateway's menu-item search that the item search
 * screen asks (services/network/GatewayApi.getItemSearch), answering in ItemSearchResultAdapter.ItemSearchResultJson's
 * shape from the menus of stubs/server/restaurants.json: each restaurant that serves the order type, nearest first,
 * with the items whose name or description holds the search input (at most MAX_ITEMS, exceedsMax when it has more).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import kotlin.math.roundToLong

private const val MAX_ITEMS = 3

// GET customer/v1/restaurants/search/items/mobile?order_type=&lat=&lon=&order_time=&search-input=
//   -> ItemSearchResultJson {restaurants: [ItemSearchRestaurantJson {restaurant, items, menuItemSpecialInstructions,
//   exceedsMax}], topPlacement}
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.itemSearch(call: ApiStandInServer.Call): MockResponse {
    val lat = call.query("lat")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lat is required")
    val lon = call.query("lon")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lon is required")
    val input = call.query("search-input")?.trim()?.lowercase() ?: return error(400, "BAD_REQUEST", "search-input is required")
    val pickup = call.query("order_type").equals("PICKUP", ignoreCase = true)
    val favourites = state.customerIdFor(call.token)?.let { state.favourites[it] }.orEmpty()
    val restaurants = state.data.restaurants
        .filter { !pickup || it["acceptsPickup"] != false }
        .mapNotNull { restaurant ->
            val items = ((restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>>).orEmpty()
                .flatMap { (it["items"] as? List<Map<String, Any?>>).orEmpty() }
                .filter { item -> listOf(item["name"], item["description"]).any { (it as? String)?.lowercase()?.contains(input) == true } }
            if (items.isEmpty()) return@mapNotNull null
            val position = (restaurant["location"] as Map<String, Any?>)["position"] as Map<String, Any?>
            val km = ApiStandInServer.distanceKm(lat, lon, (position["latitude"] as Number).toDouble(), (position["longitude"] as Number).toDouble())
            val summary = LinkedHashMap(restaurant).apply {
                remove("menu")
                put("distance", linkedMapOf("value" to (km * 10).roundToLong() / 10.0, "unit" to "KM"))
                put("isFavourite", restaurant["id"] in favourites)
            }
            linkedMapOf(
                "restaurant" to summary,
                "items" to items.take(MAX_ITEMS).map { item ->
                    linkedMapOf(
                        "itemId" to item["id"], "itemName" to item["name"], "itemDescription" to item["description"],
                        "centsPrice" to item["priceCents"], "mediumImageUrl" to item["imageUrl"], "available" to item["available"],
                    )
                },
                "menuItemSpecialInstructions" to restaurant["menuItemSpecialInstructions"],
                "exceedsMax" to (items.size > MAX_ITEMS),
            ) to km
        }
        .sortedBy { it.second }
        .map { it.first }
    return json(linkedMapOf("restaurants" to restaurants, "topPlacement" to emptyList<Any>()))
}
