/*
 * Stand-in for the app's API servers, routes of the browsing and ordering screens:
 * the legacy health check that the maintenance screen polls, and the server's maintenance state. While the
 * server is in maintenance, the routes of this file answer 503, which the app's maintenance interceptors read.
 */
package stubs.server

import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** Which servers are down for maintenance (503 on the routes of this file). */
object StandInMaintenance {
    private val servers: MutableSet<ApiStandInServer> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isOn(server: ApiStandInServer): Boolean = server in servers

    fun set(server: ApiStandInServer, on: Boolean) {
        if (on) servers += server else servers -= server
    }
}

private fun ApiStandInServer.unavailable(): MockResponse = error(503, "SERVICE_UNAVAILABLE", "Down for maintenance")

// GET legacy v3/health (SkipApi.checkServerHealth) -> empty 200, or 503 during maintenance
fun ApiStandInServer.health(call: ApiStandInServer.Call): MockResponse =
    if (StandInMaintenance.isOn(this)) unavailable() else json(emptyMap<String, Any>())

// GET legacy v3/restaurants/{id}?order_type=&lat=&lon=&requested_time=&nested= (SkipApi.getRestaurantDetails)
// -> RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson: the restaurant of the data file with its menu.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.restaurantDetails(call: ApiStandInServer.Call): MockResponse {
    if (StandInMaintenance.isOn(this)) return unavailable()
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "NOT_FOUND", "No restaurant ${call.path(1)}")
    val lat = call.query("lat")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lat is required")
    val lon = call.query("lon")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lon is required")
    val requestedTime = call.query("requested_time")?.toLongOrNull()
    val favourites = state.customerIdFor(call.token)?.let { state.favourites[it] }.orEmpty()
    val position = (restaurant["location"] as Map<String, Any?>)["position"] as Map<String, Any?>
    val groups = (restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>> ?: emptyList()
    val dayStart = java.time.LocalDate.now(java.time.ZoneId.of(state.data.timezone)).atStartOfDay(java.time.ZoneId.of(state.data.timezone))
    return json(
        linkedMapOf(
            "id" to restaurant["id"], "name" to restaurant["name"], "skipScore" to restaurant["skipScore"],
            "streetAddress" to restaurant["streetAddress"], "locationName" to restaurant["locationName"], "logoUrl" to restaurant["logoUrl"],
            "isDelco" to restaurant["isDelco"], "online" to restaurant["online"], "isOpen" to restaurant["isOpen"], "hasMenuPhoto" to false,
            "opensAt" to restaurant["opensAt"], "estimatedTime" to restaurant["estimatedTime"], "minEstimatedTime" to restaurant["minEstimatedTime"],
            "maxEstimatedTime" to restaurant["maxEstimatedTime"], "distance" to linkedMapOf("value" to Math.round(ApiStandInServer.distanceKm(lat, lon, (position["latitude"] as Number).toDouble(), (position["longitude"] as Number).toDouble()) * 10) / 10.0, "unit" to "KM"), "fees" to restaurant["fees"],
            "cuisines" to restaurant["cuisines"], "images" to restaurant["images"], "defaultSort" to restaurant["defaultSort"],
            "defaultSortV2" to restaurant["defaultSortV2"], "restaurantGroupId" to restaurant["restaurantGroupId"], "timezone" to state.data.timezone,
            "menu" to linkedMapOf(
                "menuGroups" to groups.map { group ->
                    linkedMapOf(
                        "id" to group["id"], "name" to group["name"], "description" to null, "allowPickup" to true, "allowDelivery" to true,
                        "menuItems" to (group["items"] as List<Map<String, Any?>>).map { item ->
                            linkedMapOf(
                                "id" to item["id"], "name" to item["name"], "description" to item["description"], "centsPrice" to item["priceCents"],
                                "available" to true, "options" to emptyList<Any>(), "imageUrl" to null, "mediumImageUrl" to null, "isPrimary" to false,
                            )
                        },
                    )
                },
                "popularItems" to null,
            ),
            // open the whole day of the request, in the data's time zone (HoursJsonAdapterLegacy: openTime, closeTime)
            "hoursAvailable" to listOf(linkedMapOf("openTime" to dayStart.toInstant().toEpochMilli(), "closeTime" to dayStart.plusDays(1).toInstant().toEpochMilli())),
            "location" to linkedMapOf("latitude" to position["latitude"], "longitude" to position["longitude"]),
            "invalidOrderTime" to (requestedTime != null && requestedTime < System.currentTimeMillis()),
            "acceptsPickup" to restaurant["acceptsPickup"], "hazardMessage" to null,
            "acceptedPaymentTypes" to linkedMapOf("cash" to false, "creditCard" to true, "androidPay" to false),
            "menuItemSpecialInstructions" to restaurant["menuItemSpecialInstructions"], "isNew" to restaurant["isNew"],
            "alcoholLicense" to restaurant["alcoholLicense"], "acceptsAlcoholStackedOrder" to false, "restaurantType" to restaurant["restaurantType"],
            "restaurantCustomTaxes" to emptyList<Any>(), "activeRestaurantOffers" to null, "isFavourite" to (restaurant["id"] in favourites),
            "isRetailMenu" to restaurant["isRetailMenu"], "deliveryPackage" to restaurant["deliveryPackage"],
            "primaryCuisine" to restaurant["primaryCuisine"], "secondaryCuisine" to restaurant["secondaryCuisine"],
        )
    )
}

// GET legacy v3/restaurants/{restaurantId}/menuitems/{menuItemId}?order_type=&requested_time= (common MenuItemNetworkImpl)
// -> MenuItemDetailsJson: the item of the data file with its option groups (a group's name is its id in the cart's lines).
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.menuItemDetails(call: ApiStandInServer.Call): MockResponse {
    if (StandInMaintenance.isOn(this)) return unavailable()
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "NOT_FOUND", "No restaurant ${call.path(1)}")
    val item = menuItemOf(restaurant, call.path(2)) ?: return error(404, "MENU_ITEM_NOT_AVAILABLE", "No menu item ${call.path(2)}")
    return json(
        linkedMapOf(
            "id" to item["id"], "name" to item["name"], "description" to item["description"], "centsPrice" to item["priceCents"],
            "tags" to emptyList<String>(), "priceCategory" to "FOOD", "available" to (item["available"] ?: true),
            "imageUrl" to null, "smallImageUrl" to null, "mediumImageUrl" to null, "isPrimary" to false, "removed" to false,
            "nextAvailability" to null, "clientItemId" to null,
            "options" to (item["optionGroups"] as? List<Map<String, Any?>>).orEmpty().map { group ->
                linkedMapOf(
                    "name" to group["name"], "description" to group["description"], "minimum" to group["minimum"],
                    "maximum" to group["maximum"], "maximumEach" to group["maximumEach"], "isClientItem" to false,
                    "linkedGroupId" to null, "selected" to false, "clientOptionGroupId" to null,
                    "options" to (group["options"] as List<Map<String, Any?>>).map { option ->
                        linkedMapOf(
                            "id" to option["id"], "name" to option["name"], "description" to null, "centsPriceModifier" to option["priceCents"],
                            "priceCategory" to "FOOD", "clientOptionId" to null, "available" to (option["available"] ?: true),
                            "nextAvailability" to null, "removed" to false,
                        )
                    },
                )
            },
        )
    )
}

/** The menu item [id] of [restaurant] in the data file (restaurants.json: menu.groups[].items[]). */
@Suppress("UNCHECKED_CAST")
internal fun menuItemOf(restaurant: Map<String, Any?>, id: String): Map<String, Any?>? =
    ((restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>>).orEmpty()
        .flatMap { (it["items"] as? List<Map<String, Any?>>).orEmpty() }
        .firstOrNull { it["id"] == id }

/** The choice of [item]'s option groups that a cart line's [option] names (its group by name, its option by id), or null. */
@Suppress("UNCHECKED_CAST")
internal fun choiceOf(item: Map<String, Any?>, option: Map<String, Any?>): Map<String, Any?>? =
    ((item["optionGroups"] as? List<Map<String, Any?>>)?.firstOrNull { it["name"] == option["optionGroup"] }?.get("options") as? List<Map<String, Any?>>)
        ?.firstOrNull { it["id"] == option["optionItem"] }

/**
 * The cart line's options checked against the item's option groups (the app's prices are not trusted): each option must
 * be one of its group's, each group's count within its minimum and maximum. Answers the options' total price per item, or
 * the reason they are refused. An item without option groups keeps the line's own option prices.
 */
@Suppress("UNCHECKED_CAST")
internal fun optionsPriceOf(item: Map<String, Any?>, options: List<Map<String, Any?>>): Result<Long> {
    fun count(option: Map<String, Any?>) = (option["quantity"] as? Number)?.toLong() ?: 1L
    val groups = item["optionGroups"] as? List<Map<String, Any?>>
        ?: return Result.success(options.sumOf { ((it["priceEach"] as? Number)?.toLong() ?: 0L) * count(it) })
    var total = 0L
    for (option in options) {
        val choice = choiceOf(item, option)
            ?: return Result.failure(IllegalArgumentException("No option ${option["optionItem"]} in ${option["optionGroup"]}"))
        if (choice["available"] == false) return Result.failure(IllegalArgumentException("${choice["name"]} is not available"))
        total += (choice["priceCents"] as Number).toLong() * count(option)
    }
    for (group in groups) {
        val chosen = options.filter { it["optionGroup"] == group["name"] }.sumOf { count(it) }
        if (chosen < (group["minimum"] as Number).toLong() || chosen > (group["maximum"] as Number).toLong())
            return Result.failure(IllegalArgumentException("${group["name"]}: choose ${group["minimum"]} to ${group["maximum"]}"))
    }
    return Result.success(total)
}
