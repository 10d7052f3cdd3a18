/*
 * Stand-in for the app's API servers (the menu item screen): the BFF's item summary that MenuFragment's
 * IMenuItemNetwork.getMenuItemSummary reads (ItemSummaryApiResponse's shape), from the item in the data file
 * (restaurants.json: menu.groups[].items[], its optionGroups as customizations, a group's id being its name), and the
 * BFF cart's add-item route that its add button calls (IBFFCartNetwork.addItemsToCart), which adds the line to the
 * stored cart and prices it as the legacy cart routes do (CartRoutes.kt priceCart, free item offers included); a cart
 * line's item with the line's choices (IBFFCartNetwork.getCartItemDetails, MenuEditItemResponse's shape), which the menu
 * screen opened from the cart's line shows, and its save (updateCartMenuItem), which puts the line's new choices in its place.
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

// GET v1/cartV1/{cartId}/{cartItemId}/menuItem -> MenuEditItemResponse: the line's item from the menu, its quantity and options chosen
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.cartItemDetails(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(1)] ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(1)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val line = (cart["lineItems"] as? List<Map<String, Any?>>).orEmpty().firstOrNull { it["id"] == call.path(2) }
        ?: return error(404, "CART_ITEM_NOT_FOUND", "No line ${call.path(2)}")
    val restaurant = state.data.restaurant(cart["restaurantId"] as String)!!
    val item = menuItemOf(restaurant, line["menuItemId"] as String)!!
    val chosen = (line["options"] as? List<Map<String, Any?>>).orEmpty()
    fun option(id: Any?, name: Any?, price: Any?, max: Any?, selection: Any?, customizations: List<Any?>) = linkedMapOf(
        "id" to id, "name" to name, "price" to price, "description" to null, "max" to max, "disabled" to false, "selection" to selection,
        "specialInstructions" to null, "defaultSelection" to 0, "imageUrl" to linkedMapOf("large" to null, "medium" to null, "small" to null),
        "banner" to null, "customizations" to customizations, "allowsSpecialInstructions" to false,
    )
    val groups = (item["optionGroups"] as? List<Map<String, Any?>>).orEmpty().map { group ->
        linkedMapOf(
            "id" to group["name"], "name" to group["name"], "min" to group["minimum"], "max" to group["maximum"],
            "options" to (group["options"] as List<Map<String, Any?>>).map { o ->
                val picked = chosen.firstOrNull { it["optionGroup"] == group["name"] && it["optionItem"] == o["id"] }
                option(o["id"], o["name"], o["priceCents"], group["maximumEach"], picked?.let { (it["quantity"] as? Number)?.toLong() ?: 1L } ?: 0L, emptyList())
            },
        )
    }
    return json(option(item["id"], item["name"], item["priceCents"], 99, line["quantity"], groups).apply {
        put("description", item["description"]); put("specialInstructions", line["specialInstructions"])
        put("allowsSpecialInstructions", restaurant["menuItemSpecialInstructions"])
    })
}

// PUT v1/cartV1/{cartId}/items, body UpdateCartItemRequestJson (lineItemId, selection = quantity) -> CartJson
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.updateCartItem(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(1)] ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(1)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val body = call.body()
    val lines = (cart["lineItems"] as? List<Map<String, Any?>>).orEmpty()
    if (lines.none { it["id"] == body["lineItemId"] }) return error(404, "CART_ITEM_NOT_FOUND", "No line ${body["lineItemId"]}")
    val line = linkedMapOf(
        "id" to body["lineItemId"], "menuItemId" to body["menuItemId"], "quantity" to body["selection"], "specialInstructions" to body["specialInstructions"],
        "options" to (body["customizations"] as? List<Map<String, Any?>>).orEmpty().flatMap { group ->
            (group["options"] as? List<Map<String, Any?>>).orEmpty()
                .map { linkedMapOf("optionGroup" to group["id"], "optionItem" to it["id"], "quantity" to it["selection"]) }
        },
    )
    return priceCart(cart, linkedMapOf("lineItems" to lines.map { if (it["id"] == line["id"]) line else it }))
}
