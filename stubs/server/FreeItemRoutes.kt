/*
 * Stand-in for the app's API servers (free items): the restaurant-funded free item offers of a cart, as
 * the cart routes (CartRoutes.kt) price them into CartJson's restaurantOffers.freeItems (CartRfoOffersJson's shape).
 * A restaurant's offers are in the data file (restaurants.json "freeItemOffers": offerId, menuItemId,
 * orderMinimumCents). The rest of the order has to reach the minimum; then the offer's item, once in the cart,
 * is applied to its line and one of it is free.
 */
package stubs.server

/** The restaurant's free item offers for [lines] (discounting the free one on its line), in CartRfoOffersJson's shape. */
@Suppress("UNCHECKED_CAST")
internal fun freeItemOffers(restaurant: Map<String, Any?>, lines: List<MutableMap<String, Any?>>): List<Map<String, Any?>> {
    val menuItems = ((restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>>).orEmpty()
        .flatMap { (it["items"] as? List<Map<String, Any?>>).orEmpty() }
        .associateBy { it["id"] as String }
    return (restaurant["freeItemOffers"] as? List<Map<String, Any?>>).orEmpty().map { offer ->
        val minimum = (offer["orderMinimumCents"] as Number).toLong()
        val freeLine = lines.firstOrNull { it["menuItemId"] == offer["menuItemId"] }
        val rest = lines.sumOf { it["subtotal"] as Long } - ((freeLine?.get("priceEach") as Long?) ?: 0L)
        val remainder = maxOf(0L, minimum - rest)
        val applied = freeLine != null && remainder == 0L
        if (applied) {
            freeLine!!["totalDiscounts"] = freeLine["priceEach"]
            freeLine["total"] = (freeLine["subtotal"] as Long) - (freeLine["priceEach"] as Long)
        }
        linkedMapOf(
            "offerId" to offer["offerId"],
            "menuItemId" to offer["menuItemId"],
            "specialInstructions" to freeLine?.get("specialInstructions"),
            "isRejected" to false,
            "isApplied" to applied,
            "orderMinimum" to minimum,
            "menuItemName" to menuItems[offer["menuItemId"]]?.get("name"),
            "appliedToLineItemId" to if (applied) freeLine!!["id"] else null,
            "remainderToQualify" to remainder,
        )
    }
}
