/*
 * Stand-in for the app's API servers (checkout and payment): the legacy routes that
 * services/network/SkipApi calls to prepare a checkout and to check a cart out into an order, the
 * payment-secure host's card tokenizer (PaymentSecureApi) and the gateway's order payment
 * (GatewayPaymentApi). No money moves: the tokenizer checks the card's form (digits, Luhn check,
 * expiry in the future, CVV length) and issues a token for the customer; paying with a token of
 * that customer settles the order. A checked-out order is kept in ApiStandInState.orders under its
 * customer in the record shape that the order routes read (orderId, orderNumber, restaurantId,
 * type, status, centsTotal, createdTime, requestedTime, latitude, longitude, trackerComplete, needsReview, items,
 * active, summary), AWAITING_PAYMENT until paid, then PENDING (placed, for the restaurant to accept); the customer's
 * credit that the order takes comes off their balance once it is placed.
 * A card of THREE_D_SECURE_CARDS pays only once its bank has answered (3-D Secure: the app shows the bank's page,
 * the bank posts its answer to the TermUrl); the payment status route answers the payment completion screen's
 * polling. A saved card can be removed. A customer whose phone number is not verified is answered 428 (the app opens
 * its phone check).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.time.YearMonth
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The cart of a call's path, when the caller may use it: a guest cart is claimed by the logged-in customer. */
private fun ApiStandInServer.checkoutCartFor(call: ApiStandInServer.Call, customerId: String): MutableMap<String, Any?>? {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) } ?: return null
    val owner = cart["customerId"] as? String
    if (!owner.isNullOrEmpty() && owner != customerId) return null
    cart["customerId"] = customerId
    return cart
}

// POST v3/restaurants/{restaurantId}/carts/{cartId}/prepare-checkout, body PrepareCheckoutParams {tip}
// -> CheckoutPreparationJsonAdapter.CheckoutPreparationJson
fun ApiStandInServer.prepareCheckout(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val cart = checkoutCartFor(call, customerId) ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if ((cart["lineItems"] as List<*>).isEmpty()) return error(400, "EMPTY_CART_CHECKOUT", "The cart is empty", "EMPTY_CART_CHECKOUT")
    cart["tip"] = (call.body()["tip"] as? Number)?.toLong() ?: 0L
    // a new cart's payment type is the one of the customer's last order (the app then offers that order's kind of payment)
    if (cart["paymentType"] == null) cart["paymentType"] = state.orders[customerId]?.lastOrNull()?.get("paymentType")
    priceCart(cart, cart)
    val restaurant = state.data.restaurant(cart["restaurantId"] as String)!!
    return json(
        linkedMapOf(
            "cart" to cartJson(cart),
            "restaurant" to restaurantWithMenuJson(restaurant),
            "customer" to state.customerJson(customerId),
            "phoneVerificationTypes" to emptyList<Any>(),
            "cashLimitCents" to CASH_LIMIT_CENTS,
            "tokenizedPaymentGateways" to emptyList<Any>(),
            "savedCreditCardOutage" to false,
            "pointsBalance" to null,
        )
    )
}

// PUT v3/restaurants/{restaurantId}/carts/{cartId}/payment, body UpdateCartPaymentInfo {paymentType, cardNetwork,
// walletType} -> the cart (legacy CartJson), with the payment type the checkout chose.
fun ApiStandInServer.updateCartPayment(call: ApiStandInServer.Call): MockResponse {
    // a guest's cart takes a payment type too (a new cart clears it); a customer's becomes theirs
    val customerId = state.customerIdFor(call.token)
    val cart = (if (customerId != null) checkoutCartFor(call, customerId)
        else state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) && cartAllowed(call, it) })
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    cart["paymentType"] = call.body()["paymentType"]
    return json(cartJson(cart))
}

// POST v3/restaurants/{restaurantId}/carts/{cartId}/checkout, body CheckoutCartParams -> OrderAndCartJson.
// The cart becomes an order of the customer, awaiting its payment. Answered after 100 ms, as over a network: the
// app's pay button takes the answer only once the order's requested time has reached its main thread.
fun ApiStandInServer.checkoutCart(call: ApiStandInServer.Call): MockResponse =
    checkoutAnswer(call).setHeadersDelay(100, TimeUnit.MILLISECONDS)

@Suppress("UNCHECKED_CAST")
private fun ApiStandInServer.checkoutAnswer(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val body = call.body()
    if (body["customerId"] != customerId) return unauthorized()
    // the customer's phone number is checked first (PhoneVerificationRoutes: the checkout's check)
    if (state.verifiedPhones[customerId] != state.customers[customerId]!!["phoneNumber"].toString().filter { it.isDigit() })
        return error(428, "PRECONDITION_REQUIRED", "Verify your phone number", "PHONE_VERIFICATION_REQUIRED")
    val cart = checkoutCartFor(call, customerId) ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    val lines = cart["lineItems"] as List<Map<String, Any?>>
    if (lines.isEmpty()) return error(400, "EMPTY_CART_CHECKOUT", "The cart is empty", "EMPTY_CART_CHECKOUT")
    val restaurant = state.data.restaurant(cart["restaurantId"] as String)!!
    if (restaurant["isOpen"] == false) return error(400, "RESTAURANT_CLOSED", "The restaurant is closed", "RESTAURANT_CLOSED")
    if (cart["type"] == "DELIVERY" && (body["streetAddress1"] as? String).isNullOrBlank()) {
        return error(400, "DOES_NOT_DELIVER_TO_LOCATION", "No delivery address", "DOES_NOT_DELIVER_TO_LOCATION")
    }
    cart["tip"] = (body["tip"] as? Number)?.toLong() ?: 0L
    priceCart(cart, cart)
    val customer = state.customers[customerId]!!
    val credits = minOf((body["availableCredits"] as? Number)?.toLong() ?: 0L, (customer["creditBalanceCents"] as Number).toLong())
    val total = cart["centsTotal"] as Long + cart["tip"] as Long
    // Skip Pay: the employer's allowance pays up to what the customer's activated invite allows
    val corporateCredits = minOf((body["availableCorporateCredits"] as? Number)?.toLong() ?: 0L, skipPayAllowance(activatedInvite(customerId)), total - credits)
    val number = state.orders.values.sumOf { it.size } + 1001
    val order = linkedMapOf<String, Any?>(
        "orderId" to UUID.randomUUID().toString(),
        "orderNumber" to number,
        "customerId" to customerId,
        "restaurantId" to restaurant["id"],
        "restaurantShortName" to restaurant["name"],
        "restaurantLogoUrl" to restaurant["logoUrl"],
        "restaurantPosition" to (restaurant["location"] as Map<String, Any?>)["position"],
        "type" to cart["type"],
        "status" to "AWAITING_PAYMENT",
        "centsTotal" to total,
        "createdTime" to System.currentTimeMillis(),
        "requestedTime" to cart["requestedTime"], // the cart's time for later (null: as soon as possible)
        "latitude" to (cart["latitude"] ?: 0.0),
        "longitude" to (cart["longitude"] ?: 0.0),
        "trackerComplete" to false,
        "needsReview" to false,
        "restaurantReview" to null,
        "items" to lines.map { linkedMapOf("id" to it["menuItemId"], "name" to it["name"], "quantity" to it["quantity"], "centsPrice" to it["priceEach"], "options" to it["options"]) },
        "cartId" to cart["cartId"],
        "tip" to cart["tip"],
        "paymentType" to body["paymentType"],
        "credits" to credits,
        "centsTotalAfterCredits" to total - credits - corporateCredits,
        "availableCorporateCredits" to corporateCredits,
        // OrderDetailsJson: who and where the order goes (the customer's own details where the request leaves them out)
        "information" to linkedMapOf(
            "customerId" to customerId, "name" to (body["name"] ?: customer["name"]),
            "phoneNumber" to (body["phoneNumber"] ?: customer["phoneNumber"]), "email" to (body["email"] ?: customer["email"]),
            "streetAddress1" to (body["streetAddress1"] ?: ""), "city" to (body["city"] ?: ""), "province" to (body["province"] ?: ""),
            "latitude" to (cart["latitude"] ?: 0.0), "longitude" to (cart["longitude"] ?: 0.0),
            "specialInstructions" to body["specialInstructions"], "accuracy" to (body["accuracy"] ?: "UNSURE"),
        ),
        "payments" to mutableListOf<Map<String, Any?>>(),
    )
    refreshOrder(order)
    state.orders.getOrPut(customerId) { mutableListOf() }.add(order)
    // an order takes the server a moment: the answer comes after 300 ms (the app reads the requested time it pairs
    // with the answer on the main thread; an answer before that reading is dropped)
    return json(
        linkedMapOf(
            "order" to orderDetailedJson(order, cart),
            "cart" to cartJson(cart),
            "cashLimitCents" to CASH_LIMIT_CENTS,
            "overCashLimit" to (total > CASH_LIMIT_CENTS),
            "acceptedPaymentTypes" to ACCEPTED_PAYMENT_TYPES,
            "savedCreditCardOutage" to false,
        )
    ).setHeadersDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS)
}

// POST payments-secure v1/payments/tokenize, body CreditCardTokenize {payerId, permanent, card {number, expiryMonth,
// expiryYear, cvv}, origin, billingAddress} -> CreditCardToken. Only a card of a valid form gets a token.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.tokenizeCard(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val payerId = body["payerId"] as? String ?: return error(400, "BAD_REQUEST", "payerId is required")
    if (state.customerIdFor(call.token) != payerId) return unauthorized()
    val card = body["card"] as? Map<String, Any?> ?: return error(400, "BAD_REQUEST", "card is required")
    val number = (card["number"] as? String).orEmpty().filter { !it.isWhitespace() }
    val month = (card["expiryMonth"] as? Number)?.toInt() ?: 0
    val year = (card["expiryYear"] as? Number)?.toInt() ?: 0
    val cvv = (card["cvv"] as? String).orEmpty()
    val problem = when {
        number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number) -> "card number"
        month !in 1..12 || YearMonth.of(if (year < 100) 2000 + year else year, month).isBefore(YearMonth.now()) -> "expiry"
        cvv.length !in 3..4 || !cvv.all { it.isDigit() } -> "CVV"
        else -> null
    }
    if (problem != null) return error(400, "INVALID_CARD", "The card's $problem is not valid", "INVALID_CARD")
    val token = linkedMapOf<String, Any?>(
        "token" to UUID.randomUUID().toString(),
        "maskedCardNumber" to "*".repeat(number.length - 4) + number.takeLast(4),
        "binNumber" to number.take(6),
        "tokenizerReferenceId" to null,
        "country" to "CA",
        "fingerprint" to number.hashCode().toString(16),
    )
    state.cardTokens[token["token"] as String] = linkedMapOf(
        "payerId" to payerId, "permanent" to (body["permanent"] == true), "card" to token, "threeDSecure" to (number in THREE_D_SECURE_CARDS),
    )
    return json(token)
}

// POST payment/customer/v3/restaurants/{restaurantId}/orders/{orderId}/payments, body the payment params' map
// (method CREDIT_CARD with creditCardToken, ...) -> OrderAsyncJson. A token of the order's customer pays it.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.payForOrder(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val order = state.orders[customerId].orEmpty().firstOrNull { it["orderId"] == call.path(2) && it["restaurantId"] == call.path(1) }
        ?: return error(404, "ORDER_NOT_FOUND", "No order ${call.path(2)}")
    if (order["status"] != "AWAITING_PAYMENT") return error(409, "PAYMENT_ALREADY_ADDED", "The order is paid", "PAYMENT_ALREADY_ADDED")
    val body = call.body()
    val method = body["method"] as? String
    if (method != "CREDIT_CARD") return error(400, "BAD_REQUEST", "The stand-in takes card payments only, not $method")
    // a new card comes as its token; a saved card as its id, which is the token it was saved with
    val token = ((body["creditCardToken"] as? Map<String, Any?>)?.get("token") ?: body["cardId"]) as? String
    val tokenized = token?.let { state.cardTokens[it] }?.takeIf { it["payerId"] == customerId }
        ?: return error(400, "INVALID_CARD", "Unknown card token", "INVALID_CARD")
    val card = tokenized["card"] as Map<String, Any?>
    val saved = if (body["saveCard"] == true) linkedMapOf(
        // CreditCardJsonAdapter.CreditCardJson, as the customer's cards are read
        "cardId" to token, "token" to token, "cardType" to body["cardType"], "currency" to "CAD",
        "maskedNumber" to card["maskedCardNumber"], "validated" to true,
        "createdTime" to System.currentTimeMillis(), "bin" to card["binNumber"],
    ) else null
    val payment = linkedMapOf("method" to method, "cardType" to body["cardType"], "maskedCardNumber" to card["maskedCardNumber"], "amount" to order["centsTotalAfterCredits"])
    if (tokenized["threeDSecure"] == true) {
        // the card's bank asks the customer first: the app opens its page (postUrl) in a web view; the bank posts
        // the answer to TermUrl (threeDSecurePostback), which settles the payment
        val md = UUID.randomUUID().toString()
        order["threeDSecure"] = linkedMapOf("md" to md, "customerId" to customerId, "payment" to payment, "saved" to saved)
        val form = linkedMapOf("PaReq" to "pareq-$md", "MD" to md, "TermUrl" to "${gatewayRoot}3ds/postback", "postUrl" to "${gatewayRoot}3ds/acs")
        return json(linkedMapOf("type" to "ORDER", "status" to "PENDING", "orderId" to order["orderId"], "isVBV" to true, "form" to form))
    }
    settlePayment(customerId, order, payment, saved)
    return json(linkedMapOf("type" to "ORDER", "status" to "COMPLETED", "orderId" to order["orderId"], "isVBV" to false, "form" to null))
}

@Suppress("UNCHECKED_CAST")
private fun ApiStandInServer.settlePayment(customerId: String, order: MutableMap<String, Any?>, payment: Map<String, Any?>, saved: Map<String, Any?>?) {
    if (saved != null) state.customers[customerId]!!["creditCards"] = (state.customers[customerId]!!["creditCards"] as List<Any?>) + saved
    (order["payments"] as MutableList<Map<String, Any?>>).add(payment)
    val customer = state.customers[customerId]!!
    customer["creditBalanceCents"] = (customer["creditBalanceCents"] as Number).toLong() - (order["credits"] as Long)
    order["status"] = "PENDING"
    refreshOrder(order)
}

// POST 3ds/postback, form MD, PaRes (what a card's bank posts to the TermUrl once the customer answered its page).
// A non-empty PaRes settles the payment that waits under that MD; an empty one declines it.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.threeDSecurePostback(call: ApiStandInServer.Call): MockResponse {
    val form = call.request.body.readUtf8().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    val order = state.orders.values.flatten().firstOrNull { (it["threeDSecure"] as? Map<String, Any?>)?.get("md") == form["MD"] }
        ?: return error(404, "NOT_FOUND", "No payment waits for ${form["MD"]}")
    val pending = order.remove("threeDSecure") as Map<String, Any?>
    if (!form["PaRes"].isNullOrEmpty()) {
        settlePayment(pending["customerId"] as String, order, pending["payment"] as Map<String, Any?>, pending["saved"] as Map<String, Any?>?)
    } else {
        order["threeDSecureDeclined"] = true
    }
    return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>OK</body></html>")
}

// GET payment/customer/v3/restaurants/{restaurantId}/orders/{orderId}/payments -> OrderStatusAsyncJson {status}:
// COMPLETED once paid, PENDING while the card's bank has not answered, FAILED otherwise.
fun ApiStandInServer.paymentStatus(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val order = state.orders[customerId].orEmpty().firstOrNull { it["orderId"] == call.path(2) && it["restaurantId"] == call.path(1) }
        ?: return error(404, "ORDER_NOT_FOUND", "No order ${call.path(2)}")
    val status = when {
        order["status"] != "AWAITING_PAYMENT" -> "COMPLETED"
        order["threeDSecure"] != null -> "PENDING"
        else -> "FAILED"
    }
    return json(linkedMapOf("status" to status))
}

// DELETE customers/{customerId}/preferences/credit-cards/{creditCardId} -> the customer (CustomerJson) without the card.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.deleteCreditCard(call: ApiStandInServer.Call): MockResponse {
    customerFor(call, call.path(1)) ?: return unauthorized()
    val customer = state.customers.getValue(call.path(1))
    val cards = customer["creditCards"] as List<Map<String, Any?>>
    if (cards.none { it["cardId"] == call.path(2) }) return error(404, "CREDIT_CARD_NOT_FOUND", "No card ${call.path(2)}")
    customer["creditCards"] = cards.filter { it["cardId"] != call.path(2) }
    return json(customerFor(call, call.path(1))!!)
}

/** Cards whose bank asks the customer to confirm the payment (3-D Secure). */
internal val THREE_D_SECURE_CARDS = setOf("4000000000003220")

private const val CASH_LIMIT_CENTS = 10000L
private val ACCEPTED_PAYMENT_TYPES = linkedMapOf("cash" to false, "creditCard" to true, "androidPay" to true)

private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
    val d = c - '0'
    if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
}.sum() % 10 == 0

/** The views of an order record that the startup call and the order history read ("active", "summary"). */
internal fun refreshOrder(order: MutableMap<String, Any?>) {
    order["active"] = order["status"] in setOf("PENDING", "AWAITING_PAYMENT", "ACCEPTED") && order["trackerComplete"] != true
    order["summary"] = linkedMapOf(
        "restaurantShortName" to order["restaurantShortName"],
        "restaurantId" to order["restaurantId"],
        "orderId" to order["orderId"],
        "orderNumber" to order["orderNumber"],
        "type" to order["type"],
        "centsTotal" to order["centsTotal"],
        "createdTime" to order["createdTime"],
        "orderStatus" to order["status"],
        "orderInformation" to linkedMapOf("latitude" to order["latitude"], "longitude" to order["longitude"]),
        "isOrderTrackerComplete" to order["trackerComplete"],
        "restaurantLogoUrl" to order["restaurantLogoUrl"],
        "restaurantReview" to order["restaurantReview"],
        "allowReordering" to (order["status"] == "COMPLETED"),
    )
}

/** An order record in OrderDetailedJsonAdapter.OrderDetailedJson's wire shape, with the lines and totals of its cart. */
@Suppress("UNCHECKED_CAST")
internal fun ApiStandInServer.orderDetailedJson(order: Map<String, Any?>, cart: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
    "orderId" to order["orderId"],
    "orderNumber" to order["orderNumber"],
    "centsTotal" to order["centsTotal"],
    "type" to order["type"],
    "createdTime" to order["createdTime"],
    "acceptedTime" to null,
    "requestedTime" to cart["requestedTime"],
    "orderStatus" to order["status"],
    "method" to null,
    "tip" to order["tip"],
    "isOrderTrackerComplete" to order["trackerComplete"],
    "courierName" to null,
    "restaurant" to linkedMapOf(
        "restaurantId" to order["restaurantId"], "restaurantName" to order["restaurantShortName"],
        "timezone" to state.data.timezone, "country" to "CA", "currency" to "CAD",
    ),
    "orderInformation" to order["information"],
    "lineItems" to (cart["lineItems"] as List<Map<String, Any?>>).map {
        linkedMapOf(
            "id" to it["id"], "name" to it["name"], "subtotal" to it["subtotal"], "totalDiscounts" to it["totalDiscounts"],
            "total" to it["total"], "priceEach" to it["priceEach"], "menuItemId" to it["menuItemId"], "quantity" to it["quantity"],
            "specialInstructions" to it["specialInstructions"], "options" to it["options"],
        )
    },
    "centsSubtotal" to cart["centsSubtotal"],
    "availableCredits" to 0L,
    "centsTotalAfterCredits" to order["centsTotalAfterCredits"],
    "availableCorporateCredits" to (order["availableCorporateCredits"] ?: 0L),
    "deliveryFee" to cart["deliveryFee"],
    "taxes" to cart["taxes"],
    "taxesAndFeesDetails" to cart["taxesAndFeesDetails"],
    "vouchers" to linkedMapOf<String, Any?>(),
    "foodHandler" to null,
    "payments" to emptyList<Any>(),
    "verificationRequiredForPaymentTypes" to emptyList<Any>(),
    "priceDetails" to null,
    "form" to null,
    "messages" to emptyList<Any>(),
    "offers" to emptyList<Any>(),
    "orderStatusChangeReason" to null,
    "alcoholDelivery" to false,
)

/** A restaurant of restaurants.json in RestaurantWithMenuJson's wire shape (the checkout reads no menu: it goes empty). */
@Suppress("UNCHECKED_CAST")
internal fun ApiStandInServer.restaurantWithMenuJson(restaurant: Map<String, Any?>): Map<String, Any?> =
    LinkedHashMap(restaurant).apply {
        put("location", ((restaurant["location"] as Map<String, Any?>)["position"] as Map<String, Any?>).let {
            linkedMapOf("latitude" to it["latitude"], "longitude" to it["longitude"])
        })
        put("menu", linkedMapOf("menuGroups" to emptyList<Any>(), "popularItems" to null))
        put("timezone", state.data.timezone)
        put("hoursAvailable", emptyList<Any>())
        put("acceptedPaymentTypes", ACCEPTED_PAYMENT_TYPES)
        put("distance", null)
        put("hasMenuPhoto", false)
        put("opensAt", null)
        put("invalidOrderTime", false)
        put("hazardMessage", null)
        put("acceptsAlcoholStackedOrder", false)
        put("restaurantCustomTaxes", emptyList<Any>())
        put("activeRestaurantOffers", null)
        put("isFavourite", false)
    }
