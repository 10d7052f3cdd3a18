/*
 * Stand-in for the app's API servers (cart): the legacy cart routes that
 * cart/concrete/data/network/ILegacyCartNetwork calls (create, update, validate), the menu item screen's common
 * CartNetworkImpl (create, update) and SkipApi's reorder (a past order's lines into a cart), answering in
 * CartJsonAdapter.CartJson's shape. The server prices each line from the restaurant's menu in
 * restaurants.json, options included (the app's prices are not trusted), adds the delivery fee tier the subtotal
 * reaches, a 13% sales tax on the subtotal, keeps the tip beside the total, and keeps the cart in ApiStandInState.carts
 * under its cart id.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import kotlin.math.roundToLong

/** Sales tax the stand-in charges on the food subtotal (made-up rate). */
const val STAND_IN_TAX_RATE = 0.13

// POST /v3/restaurants/{restaurantId}/carts/create, body CreateCartJson -> CartJson
fun ApiStandInServer.createCart(call: ApiStandInServer.Call): MockResponse {
    val restaurantId = call.path(1)
    val body = call.body()
    val customerId = body["customerId"] as? String
    if (!customerId.isNullOrEmpty() && state.customerIdFor(call.token) != customerId) return unauthorized()
    state.data.restaurant(restaurantId) ?: return error(404, "RESTAURANT_NOT_FOUND", "No restaurant $restaurantId")
    val cart = linkedMapOf<String, Any?>("cartId" to UUID.randomUUID().toString(), "restaurantId" to restaurantId, "customerId" to customerId)
    return priceCart(cart, body)
}

// PUT /v3/restaurants/{restaurantId}/carts/{cartId}, body UpdateCartJson -> CartJson
fun ApiStandInServer.updateCart(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) }
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    return priceCart(cart, call.body())
}

// POST /v3/ (and /legacy/v3/) restaurants/{restaurantId}/carts/{cartId}/validate, body ValidateCartJson -> CartJson
fun ApiStandInServer.validateCart(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) }
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val body = call.body()
    val changes = linkedMapOf<String, Any?>(
        "type" to (body["orderType"] ?: cart["type"]),
        "latitude" to (body["latitude"] ?: cart["latitude"]),
        "longitude" to (body["longitude"] ?: cart["longitude"]),
        "requestedTime" to body["requestedTime"],
        "lineItems" to cart["lineItems"],
    )
    return priceCart(cart, changes)
}

// POST legacy v3 restaurants/{restaurantId}/carts/{cartId}/reorder/{orderId}, body ReorderParameters (CreateCartJson)
// -> CartJson: the cart holds the caller's recorded order's lines (items, options, quantities), priced from the menu
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.reorderCart(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) }
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val order = state.customerIdFor(call.token)?.let { state.orders[it] }.orEmpty().firstOrNull { it["orderId"] == call.path(3) }
        ?: return error(404, "NOT_FOUND", "No order ${call.path(3)}")
    val lines = (order["items"] as List<Map<String, Any?>>).map { linkedMapOf("menuItemId" to it["id"], "quantity" to it["quantity"], "options" to it["options"]) }
    return priceCart(cart, call.body() + ("lineItems" to lines))
}

/** A guest cart (no customer) is open to any caller; a customer's cart only with that customer's token. */
internal fun ApiStandInServer.cartAllowed(call: ApiStandInServer.Call, cart: Map<String, Any?>): Boolean {
    val owner = cart["customerId"] as? String
    return owner.isNullOrEmpty() || state.customerIdFor(call.token) == owner
}

/** Sets the cart's order parameters and lines from [request], prices it from the menu, stores it and answers it. */
@Suppress("UNCHECKED_CAST")
internal fun ApiStandInServer.priceCart(cart: MutableMap<String, Any?>, request: Map<String, Any?>): MockResponse {
    val restaurant = state.data.restaurant(cart["restaurantId"] as String)!!
    val menuItems = ((restaurant["menu"] as? Map<String, Any?>)?.get("groups") as? List<Map<String, Any?>>).orEmpty()
        .flatMap { (it["items"] as? List<Map<String, Any?>>).orEmpty() }
        .associateBy { it["id"] as String }
    val lines = (request["lineItems"] as? List<Map<String, Any?>>).orEmpty().map { line ->
        val menuItemId = line["menuItemId"] as? String
        val item = menuItems[menuItemId] ?: return error(400, "MENU_ITEM_NOT_FOUND", "No menu item $menuItemId")
        val quantity = (line["quantity"] as? Number)?.toInt() ?: 1
        if (quantity < 1) return error(400, "BAD_REQUEST", "quantity must be at least 1")
        val options = (line["options"] as? List<Map<String, Any?>>).orEmpty()
        val optionsPrice = optionsPriceOf(item, options).getOrElse { return error(400, "INVALID_MENU_ITEM_OPTIONS", it.message.orEmpty()) }
        val priceEach = (item["priceCents"] as Number).toLong() + optionsPrice
        val subtotal = priceEach * quantity
        linkedMapOf(
            "id" to ((line["id"] as? String)?.takeIf { it.isNotEmpty() && it != menuItemId } ?: UUID.randomUUID().toString()),
            "menuItemId" to menuItemId,
            "name" to item["name"],
            "quantity" to quantity,
            "specialInstructions" to line["specialInstructions"],
            // each option at the menu's price (the app's CartItemJson options need priceEach; the BFF routes' lines carry none)
            "options" to options.map { o -> o + ("priceEach" to (choiceOf(item, o)?.get("priceCents") ?: o["priceEach"])) },
            "subtotal" to subtotal,
            "totalDiscounts" to 0L,
            "priceEach" to priceEach,
            "total" to subtotal,
            "priceCategory" to "FOOD",
        )
    }
    val type = (request["type"] as? String ?: cart["type"] as? String ?: "DELIVERY").uppercase()
    val freeItems = freeItemOffers(restaurant, lines)
    val subtotal = lines.sumOf { it["total"] as Long }
    val deliveryFee = if (type == "PICKUP") 0L else deliveryFeeFor(restaurant, subtotal)
    val tax = (subtotal * STAND_IN_TAX_RATE).roundToLong()
    val tip = (cart["tip"] as? Number)?.toLong() ?: 0L
    val serviceFee = serviceFeeFor(restaurant, type, subtotal) // ServiceFeeRoutes.kt
    cart["referralCode"] = request["referralCode"] ?: cart["referralCode"]
    val vouchers = cartVouchers(cart, subtotal) // VoucherRoutes.kt, its referral voucher from the referral code
    // the taxes and fees that the app shows under their own row (the delivery fee has a row of its own)
    val fees = buildList {
        add(linkedMapOf("name" to "Sales tax", "description" to "13% of the subtotal", "appliedValue" to tax, "regularValue" to null))
        if (serviceFee > 0) add(linkedMapOf("name" to "Service fee", "description" to null, "appliedValue" to serviceFee, "regularValue" to null))
    }
    cart.putAll(
        linkedMapOf(
            "type" to type,
            "latitude" to ((request["latitude"] ?: cart["latitude"]) as? Number)?.toDouble(),
            "longitude" to ((request["longitude"] ?: cart["longitude"]) as? Number)?.toDouble(),
            "accuracy" to (request["accuracy"] as? String ?: cart["accuracy"] as? String ?: "ROOFTOP"),
            "requestedTime" to (request["requestedTime"] ?: cart["requestedTime"]),
            "lineItems" to lines,
            "centsSubtotal" to subtotal,
            "deliveryFee" to deliveryFee,
            "taxes" to linkedMapOf("Sales tax" to tax) + (if (serviceFee > 0) mapOf(SERVICE_FEE_TAX_KEY to serviceFee) else emptyMap()),
            "taxesAndFeesDetails" to linkedMapOf("title" to "Taxes & fees", "taxAndFeeTotal" to tax + serviceFee, "taxesAndFees" to fees),
            // the tip is not in the cart's total (the app adds its own tip to it); the order adds it (CheckoutRoutes.kt)
            "centsTotal" to subtotal + deliveryFee + tax + serviceFee - vouchers.values.sumOf { it["savings"] as Long },
            "vouchers" to vouchers,
            "tip" to tip,
            "foodEstimate" to linkedMapOf("minEstimatedTime" to restaurant["minEstimatedTime"], "maxEstimatedTime" to restaurant["maxEstimatedTime"]),
            "restaurantOffers" to linkedMapOf("freeItems" to freeItems),
            "highlightSavingsDetails" to highlightSavingsDetails(lines, freeItems), // SavingsRoutes.kt
        )
    )
    state.carts[cart["cartId"] as String] = cart
    return json(cartJson(cart))
}

/** The fee of the highest tier whose minimum the subtotal reaches (restaurants.json "fees"). */
@Suppress("UNCHECKED_CAST")
internal fun deliveryFeeFor(restaurant: Map<String, Any?>, subtotal: Long): Long =
    (restaurant["fees"] as? List<Map<String, Any?>>).orEmpty()
        .filter { (it["orderMinimumCents"] as Number).toLong() <= subtotal }
        .maxByOrNull { (it["orderMinimumCents"] as Number).toLong() }
        ?.let { (it["feeCents"] as Number).toLong() } ?: 0L

/** The stored cart in CartJson's wire shape. */
internal fun cartJson(cart: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
    "cartId" to cart["cartId"],
    "restaurantId" to cart["restaurantId"],
    "type" to cart["type"],
    "latitude" to (cart["latitude"] ?: 0.0),
    "longitude" to (cart["longitude"] ?: 0.0),
    "accuracy" to cart["accuracy"],
    "lineItems" to cart["lineItems"],
    "centsSubtotal" to cart["centsSubtotal"],
    "deliveryFee" to cart["deliveryFee"],
    "taxes" to cart["taxes"],
    "taxesAndFeesDetails" to cart["taxesAndFeesDetails"],
    "centsTotal" to cart["centsTotal"],
    "country" to "CA",
    "currency" to "CAD",
    "alcoholDelivery" to false,
    "containsCannabis" to false,
    "pricingExternally" to false,
    "offers" to emptyList<Any>(),
    "foodEstimate" to cart["foodEstimate"],
    // the restaurant's free item offers (FreeItemRoutes.kt)
    "restaurantOffers" to (cart["restaurantOffers"] ?: linkedMapOf("freeItems" to emptyList<Any>())),
    "messages" to emptyList<Any>(),
    "tip" to cart["tip"],
    "vouchers" to (cart["vouchers"] ?: linkedMapOf<String, Any?>()),
    "referAFriend" to null,
    "savings" to linkedMapOf<String, Any?>(),
    "highlightSavingsDetails" to cart["highlightSavingsDetails"],
    "paymentType" to cart["paymentType"],
)
