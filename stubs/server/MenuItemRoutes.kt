/*
 * Stand-in for the app's API servers (issue 14, the menu item screen): the BFF's item summary that MenuFragment's
 * IMenuItemNetwork.getMenuItemSummary reads (ItemSummaryApiResponse's shape), from the item in the data file
 * (restaurants.json: menu.groups[].items[], its optionGroups as customizations, a group's id being its name), and the
 * BFF cart's add-item route that its add button calls (IBFFCartNetwork.addItemsToCart), which adds the line to the
 * stored cart and prices it as the legacy cart routes do (CartRoutes.kt priceCart, free item offers included).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET v1/partner/{partnerId}/menu-items/{menuItemId}?requested_time=&order_type= -> ItemSummaryApiResponse
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.menuItemSummary(call: ApiStandInServer.Call): MockResponse {
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "NOT_FOUND", "No partner ${call.path(1)}")
    val item = menuItemOf(restaurant, call.path(2)) ?: return error(404, "MENU_ITEM_NOT_AVAILABLE", "No menu item ${call.path(2)}")
    return json(
        linkedMapOf(
            "id" to item["id"], "name" to item["name"], "price" to item["priceCents"], "description" to item["description"],
            "disabled" to (item["available"] == false),
            "imageUrl" to linkedMapOf("large" to null, "medium" to null, "small" to null),
            "customizations" to (item["optionGroups"] as? List<Map<String, Any?>>).orEmpty().map { group ->
                linkedMapOf(
                    "id" to group["name"], "name" to group["name"], "min" to group["minimum"], "max" to group["maximum"],
                    "options" to (group["options"] as List<Map<String, Any?>>).map { option ->
                        linkedMapOf(
                            "id" to option["id"], "name" to option["name"], "price" to option["priceCents"], "description" to null,
                            "max" to group["maximumEach"], "disabled" to (option["available"] == false), "customizations" to emptyList<Any>(),
                        )
                    },
                )
            },
            "allowsSpecialInstructions" to restaurant["menuItemSpecialInstructions"],
        )
    )
}

// POST v1/cartV1/{cartId}/items, body AddCartItemRequestJson (id = menu item, selection = quantity) -> CartJson
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.addCartItem(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(1)] ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(1)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val body = call.body()
    val line = linkedMapOf(
        "menuItemId" to body["id"], "quantity" to body["selection"], "specialInstructions" to body["specialInstructions"],
        "options" to (body["customizations"] as? List<Map<String, Any?>>).orEmpty().flatMap { group ->
            (group["options"] as? List<Map<String, Any?>>).orEmpty()
                .map { linkedMapOf("optionGroup" to group["id"], "optionItem" to it["id"], "quantity" to it["selection"]) }
        },
    )
    return priceCart(cart, linkedMapOf("lineItems" to (cart["lineItems"] as? List<Any?>).orEmpty() + line))
}
