/*
 * Stand-in for the app's API servers (order tracking, history, review, help and cancelling): the
 * routes for a customer's orders. An order is kept in ApiStandInState.orders under its customer as
 * one record (orderId, orderNumber, restaurantId, type, status and its change's reason, centsTotal, createdTime, latitude,
 * longitude, trackerComplete, needsReview, items), with the two views the startup call reads kept
 * current: "active" (not yet delivered or cancelled) and "summary" (OrderSummaryJsonAdapter's wire
 * shape). Handlers answer from those records in the app's JSON shapes.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

private val ACTIVE_STATUSES = setOf("PENDING", "AWAITING_PAYMENT", "ACCEPTED")

/** Orders kept in the stand-in's state (an object, so tests reach it without the module's file facades). */
object StandInOrders {
/**
 * Stores an order for [customerId] as checkout leaves a placed one: PENDING, its tracker not yet
 * complete. Items are (menu item id, quantity) of the restaurant's menu. Returns the record.
 */
@Suppress("UNCHECKED_CAST")
fun store(
    state: ApiStandInState,
    customerId: String,
    restaurantId: String,
    items: List<Pair<String, Int>>,
    type: String = "DELIVERY",
    latitude: Double = 45.0,
    longitude: Double = -75.0,
): MutableMap<String, Any?> {
    val restaurant = state.data.restaurant(restaurantId) ?: error("No restaurant $restaurantId")
    val menuItems = menuItemsOf(restaurant)
    val lines = items.map { (itemId, quantity) ->
        val item = menuItems.firstOrNull { it["id"] == itemId } ?: error("No menu item $itemId at $restaurantId")
        linkedMapOf<String, Any?>("id" to itemId, "name" to item["name"], "quantity" to quantity, "centsPrice" to centsOf(item))
    }
    val customer = state.customers[customerId] ?: error("No customer $customerId")
    val address = state.addresses[customerId].orEmpty().firstOrNull { it["latitude"] == latitude && it["longitude"] == longitude }
    val number = state.orders.values.sumOf { it.size } + 1001
    val order = linkedMapOf<String, Any?>(
        "orderId" to UUID.randomUUID().toString(),
        "orderNumber" to number,
        "customerId" to customerId,
        "restaurantId" to restaurantId,
        "restaurantShortName" to restaurant["name"],
        "restaurantLogoUrl" to restaurant["logoUrl"],
        "restaurantPosition" to (restaurant["location"] as Map<String, Any?>)["position"],
        "type" to type,
        "status" to "PENDING",
        "centsTotal" to lines.sumOf { (it["centsPrice"] as Long) * (it["quantity"] as Int) },
        "createdTime" to System.currentTimeMillis(),
        "latitude" to latitude,
        "longitude" to longitude,
        "trackerComplete" to false,
        "needsReview" to false,
        "restaurantReview" to null,
        "items" to lines,
        "deliveryFeeCents" to 0L,
        "name" to customer["name"], "phone" to customer["phoneNumber"], "email" to customer["email"],
        "address" to (address?.get("address1") ?: ""), "city" to (address?.get("city") ?: ""),
        "province" to (address?.get("province") ?: ""), "instructions" to (address?.get("specialInstructions") ?: ""),
        "acceptedTime" to null,
        "courier" to null,
        "courierAssignedTime" to null, "courierInTransitTime" to null, "courierArrivedTime" to null,
        "collectCompletedTime" to null,
        "restaurantReviewDetails" to null, "courierReviewDetails" to null,
    )
    refresh(order)
    state.orders.getOrPut(customerId) { mutableListOf() }.add(order)
    return order
}

/**
 * Moves an order to its next tracker state, as the restaurant and the courier do: PENDING -> ACCEPTED (the
 * restaurant confirms) -> courier assigned -> courier picked the food up (in transit) -> COMPLETED (delivered;
 * the tracker is complete and the order waits for its review). Each step goes to the order's tracker channel as the
 * app's Pusher event: a status change (OrderStatusChangeJson), the courier assigned (OrderAssignedJson: the courier
 * and its jobs) or the food picked up (JobStatusChangedJson: the COLLECT job completed, the courier's jobs after it).
 */
@Suppress("UNCHECKED_CAST")
fun advance(order: MutableMap<String, Any?>) {
    val now = System.currentTimeMillis()
    val event = when {
        order["status"] == "PENDING" -> { order["status"] = "ACCEPTED"; order["acceptedTime"] = now; "order_status_change" }
        order["status"] == "ACCEPTED" && order["courier"] == null -> {
            order["courier"] = linkedMapOf("id" to "courier-1", "name" to "Casey Courier")
            order["courierAssignedTime"] = now
            "order_assigned"
        }
        order["status"] == "ACCEPTED" && order["collectCompletedTime"] == null -> { order["collectCompletedTime"] = now; "order_job_status_change" }
        order["status"] == "ACCEPTED" -> {
            order["status"] = "COMPLETED"; order["trackerComplete"] = true; order["needsReview"] = true; order["completedTime"] = now
            "order_status_change"
        }
        else -> error("Order ${order["orderNumber"]} is ${order["status"]}: no next state")
    }
    refresh(order)
    val position = order["restaurantPosition"] as Map<String, Any?>
    StandInPusher.trigger("private-order-tracker-${order["orderNumber"]}", event, when (event) {
        "order_assigned" -> trackerCourier(order, position)!! + ("orderNumber" to order["orderNumber"])
        "order_job_status_change" -> linkedMapOf(
            "courierId" to (order["courier"] as Map<String, Any?>)["id"], "orderNumber" to order["orderNumber"], "jobType" to "COLLECT",
            "jobStatus" to "COMPLETED", "updatedTime" to now, "address" to position, "jobs" to courierJobs(order, position),
        )
        else -> statusChange(order)
    })
}

/**
 * Cancels the order at the customer's request (the tracker's "Cancel My Order"): CANCELLED, its reason the customer's
 * own (CUSTOMER_SELF_REJECTION), sent to the order's tracker channel as a status change.
 */
fun cancel(order: MutableMap<String, Any?>) {
    order["status"] = "CANCELLED"; order["statusChangeReason"] = "CUSTOMER_SELF_REJECTION"
    refresh(order)
    StandInPusher.trigger("private-order-tracker-${order["orderNumber"]}", "order_status_change", statusChange(order))
}

/** The order's status as its Pusher status change tells it (OrderStatusChangeJson). */
private fun statusChange(order: Map<String, Any?>) = linkedMapOf(
    "orderNumber" to order["orderNumber"], "status" to order["status"], "orderType" to order["type"], "foodHandler" to null,
    "acceptedTime" to order["acceptedTime"], "acceptedAt" to order["acceptedTime"], "requestedTime" to null,
    "shouldShowRAFTile" to false, "isLateConfirmation" to false, "restaurantIsBusy" to false,
    "orderStatusChangeReason" to order["statusChangeReason"], "isExtendedSelfCancellationEnabled" to false,
)

/** Recomputes the views that the startup call reads after an order record changed. */
fun refresh(order: MutableMap<String, Any?>) {
    order["active"] = order["status"] in ACTIVE_STATUSES && order["trackerComplete"] != true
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
}

@Suppress("UNCHECKED_CAST")
internal fun menuItemsOf(restaurant: Map<String, Any?>): List<Map<String, Any?>> {
    val menu = restaurant["menu"] as? Map<String, Any?> ?: return emptyList()
    val groups = menu["groups"] as? List<Map<String, Any?>> ?: emptyList()
    return groups.flatMap { it["items"] as? List<Map<String, Any?>> ?: emptyList() }
}

internal fun centsOf(item: Map<String, Any?>): Long = (item["priceCents"] as Number).toLong()

/** The customer's orders in a call, or null when the call may not see them. */
private fun ApiStandInServer.ordersOf(call: ApiStandInServer.Call, customerId: String): List<MutableMap<String, Any?>>? {
    if (customerId.isEmpty() || state.customerIdFor(call.token) != customerId) return null
    return state.orders[customerId].orEmpty()
}

// GET customer/v1/customers/{customerId}/orders?allTime= -> List<OrderSummaryJson>, newest first. Without allTime,
// the orders of the last 90 days.
fun ApiStandInServer.customerOrders(call: ApiStandInServer.Call): MockResponse {
    val orders = ordersOf(call, call.path(1)) ?: return unauthorized()
    val since = if (call.query("allTime") == "true") 0L else System.currentTimeMillis() - 90L * 24 * 3600 * 1000
    return json(orders.filter { (it["createdTime"] as Long) >= since }.sortedByDescending { it["createdTime"] as Long }.map { it["summary"] })
}

@Suppress("UNCHECKED_CAST")
private fun ApiStandInServer.orderByNumber(call: ApiStandInServer.Call, customerId: String, number: String): MutableMap<String, Any?>? =
    ordersOf(call, customerId)?.firstOrNull { it["orderNumber"].toString() == number }

// GET legacy v3 customers/{customerId}/order-tracker/{orderNumber}?reviewStatus=true&language= -> OrderTrackerDataJson
// (the order with its lines, restaurant, delivery and courier as far as the order has gone, and its review status).
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.orderTracker(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (ordersOf(call, customerId) == null) return unauthorized()
    val order = orderByNumber(call, customerId, call.path(2)) ?: return error(404, "NOT_FOUND", "No order ${call.path(2)}")
    val restaurant = state.data.restaurant(order["restaurantId"] as String)!!
    val position = (restaurant["location"] as Map<String, Any?>)["position"] as Map<String, Any?>
    val lines = (order["items"] as List<Map<String, Any?>>).map {
        val each = it["centsPrice"] as Long
        val quantity = (it["quantity"] as Number).toLong()
        linkedMapOf(
            "id" to it["id"], "name" to it["name"], "subtotal" to each * quantity, "totalDiscounts" to 0L,
            "total" to each * quantity, "priceEach" to each, "menuItemId" to it["id"], "quantity" to quantity,
            "specialInstructions" to null, "options" to emptyList<Any>(),
        )
    }
    val subtotal = lines.sumOf { it["total"] as Long }
    val courier = order["courier"] as Map<String, Any?>?
    val created = order["createdTime"] as Long
    val prepMinutes = (restaurant["estimatedTime"] as? Number)?.toInt() ?: 30
    val detailed = linkedMapOf(
        "orderId" to order["orderId"], "orderNumber" to order["orderNumber"], "centsTotal" to order["centsTotal"],
        "type" to order["type"], "createdTime" to created, "acceptedTime" to order["acceptedTime"],
        "acceptedAt" to order["acceptedTime"], "restaurantId" to restaurant["id"], "requestedTime" to null,
        "orderStatus" to order["status"], "method" to "CREDIT_CARD", "tip" to 0L,
        "isOrderTrackerComplete" to order["trackerComplete"], "courierName" to courier?.get("name"),
        "restaurant" to linkedMapOf(
            "restaurantId" to restaurant["id"], "restaurantName" to restaurant["name"], "timezone" to state.data.timezone,
            "country" to "CA", "currency" to "CAD",
        ),
        "orderInformation" to linkedMapOf(
            "customerId" to customerId, "name" to order["name"], "phoneNumber" to order["phone"], "email" to order["email"],
            "city" to order["city"], "province" to order["province"],
            "specialInstructions" to order["instructions"], "latitude" to order["latitude"], "longitude" to order["longitude"],
            "accuracy" to "ACCURATE", "customerConfirmedOrderTracker" to false, "streetAddress1" to order["address"],
        ),
        "lineItems" to lines, "centsSubtotal" to subtotal, "availableCredits" to 0L,
        "centsTotalAfterCredits" to order["centsTotal"], "availableCorporateCredits" to 0L,
        "deliveryFee" to order["deliveryFeeCents"], "taxes" to emptyMap<String, Long>(), "taxesAndFeesDetails" to null,
        "vouchers" to emptyMap<String, Any>(), "foodHandler" to null, "payments" to emptyList<Any>(),
        "verificationRequiredForPaymentTypes" to emptyList<Any>(), "priceDetails" to null, "form" to null,
        "messages" to emptyList<Any>(), "offers" to emptyList<Any>(), "orderStatusChangeReason" to order["statusChangeReason"],
        "alcoholDelivery" to false, "cannabisDelivery" to false,
    )
    val trackerRestaurant = linkedMapOf(
        "timezone" to state.data.timezone, "name" to restaurant["name"], "shortName" to restaurant["name"],
        "address" to linkedMapOf(
            "address" to restaurant["streetAddress"], "city" to "Sample City", "province" to "ON", "phone" to "+15555550000",
            "taxZoneId" to "ON", "country" to "CA", "email" to "restaurant@example.com",
        ),
        "delco" to restaurant["isDelco"], "isOpen" to restaurant["isOpen"], "isOpenNow" to restaurant["isOpen"],
        "latitude" to position["latitude"], "longitude" to position["longitude"], "priority" to false,
        "canDoDelivery" to true, "foodPrepMinutes" to prepMinutes, "joinedSkip" to 0L, "images" to restaurant["images"],
        "gstHst" to null, "alcoholLicense" to null, "allowReordering" to (order["status"] == "COMPLETED"),
    )
    val delivery = courier?.let {
        linkedMapOf(
            "deliveryId" to "delivery-${order["orderNumber"]}", "orderId" to order["orderId"],
            "collectAssignedTime" to order["courierAssignedTime"],
            "assignedCourier" to linkedMapOf("courierId" to it["id"], "name" to it["name"]),
            "collectEstimatedTime" to created + prepMinutes * 60_000L, "deliverEstimatedTime" to created + (prepMinutes + 15) * 60_000L,
            "courierConfirmedTime" to order["courierAssignedTime"], "collectInTransitTime" to order["courierAssignedTime"],
            "collectArrivedTime" to order["collectCompletedTime"], "collectCompletedTime" to order["collectCompletedTime"],
        )
    }
    val trackerCourier = trackerCourier(order, position)
    return json(
        linkedMapOf(
            "order" to detailed, "restaurant" to trackerRestaurant, "delivery" to delivery, "courier" to trackerCourier,
            "estimatedTime" to created + (prepMinutes + 15) * 60_000L, "showIntro" to false, "shouldShowRAFTile" to false,
            "isLateConfirmation" to false, "restaurantIsBusy" to false, "hazardMessage" to null,
            "nonDelcoDeliveryStartedDrivingTime" to null, "referrerBonus" to 500,
            "estimatedTimePadding" to linkedMapOf("start" to 5, "end" to 10),
            "mapSettings" to linkedMapOf("locationServerSendsSeconds" to 5, "maximumSpeedBeforeTeleport" to 100, "noRequestsGate" to 3),
            "reviewStatus" to linkedMapOf(
                "courierTags" to REVIEW_TAGS, "restaurantTags" to REVIEW_TAGS,
                "courierTagResources" to REVIEW_TAG_NAMES, "restaurantTagResources" to REVIEW_TAG_NAMES,
                "restaurantTagCommentPrompts" to null,
                "restaurantSubmittedReviewDetails" to order["restaurantReviewDetails"],
                "courierSubmittedReviewDetails" to order["courierReviewDetails"],
            ),
            "disableSelfCancellation" to false, "isSelfCancellationExtended" to false, "orderRewardsDetails" to null,
        )
    )
}

/** The order's courier as the tracker and its Pusher events show it (PusherCourier), at the restaurant; null before one is assigned. */
private fun trackerCourier(order: Map<String, Any?>, position: Map<String, Any?>): Map<String, Any?>? =
    (order["courier"] as Map<String, Any?>?)?.let {
        linkedMapOf(
            "id" to it["id"], "totalDeliveries" to 120, "joinDate" to 0L,
            "location" to linkedMapOf("latitude" to position["latitude"], "longitude" to position["longitude"]),
            "jobs" to courierJobs(order, position), "deliveryZoneIds" to emptyList<Any>(), "name" to it["name"],
        )
    }

/**
 * The courier's unfinished jobs for the order (JobJson): collecting it at the restaurant, then delivering it to the
 * customer, in transit once the food is picked up.
 */
@Suppress("UNCHECKED_CAST")
private fun courierJobs(order: Map<String, Any?>, restaurant: Map<String, Any?>): List<Map<String, Any?>> {
    if (order["status"] != "ACCEPTED") return emptyList()
    val collected = order["collectCompletedTime"] as Long?
    val customer = linkedMapOf("latitude" to order["latitude"], "longitude" to order["longitude"])
    fun job(type: String, status: String, at: Map<String, Any?>) = linkedMapOf(
        "orderNumber" to order["orderNumber"], "jobType" to type, "status" to status,
        "updatedTime" to (collected ?: order["courierAssignedTime"]), "address" to at, "isWaiting" to false,
    )
    return if (collected == null) listOf(job("COLLECT", "ASSIGNED", restaurant), job("DELIVER", "ASSIGNED", customer))
    else listOf(job("DELIVER", "IN_TRANSIT", customer))
}

/** The tags offered for each score when rating a restaurant or a courier. */
private val REVIEW_TAGS = linkedMapOf(
    "POSITIVE" to listOf("ON_TIME", "FRIENDLY"),
    "NEGATIVE" to listOf("LATE", "MISSING_ITEMS"),
)

/** Each tag's name as the review's rows show it, worded from its id ("ON_TIME" -> "On time"). */
private val REVIEW_TAG_NAMES = REVIEW_TAGS.values.flatten().associateWith { it.replace('_', ' ').lowercase().replaceFirstChar(Char::uppercase) }

// POST customer/v2/orders/{orderId}/reject (GatewayApi.cancelOrder, OrderTrackerNetworkImpl.cancelOrder) -> empty 200:
// the token's customer cancels its order while the restaurant has not confirmed it yet (PENDING, where the tracker
// draws its cancel button); past that step (accepted, delivered, cancelled) 400, which CancelOrderErrorMapper reads as
// BAD_REQUEST, the app's refusal.
fun ApiStandInServer.cancelOrder(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val order = state.orders[customerId].orEmpty().firstOrNull { it["orderId"] == call.path(1) }
        ?: return error(404, "NOT_FOUND", "No order ${call.path(1)}")
    if (order["status"] != "PENDING") return error(400, "BAD_REQUEST", "Order ${order["orderNumber"]} is ${order["status"]}: it can't be cancelled")
    StandInOrders.cancel(order)
    return json(emptyMap<String, Any>())
}

// PUT legacy v3 customers/{customerId}/order-tracker/{orderNumber}/{courier|restaurant}-review, body Reviews
// {customerReview, score (POSITIVE/NEGATIVE), tags, tagComments} -> empty 200. Kept as the order's submitted
// ReviewDetails {score, customerReview, tagsWithDescription}; the order needs no review once both are in.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.orderReview(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (ordersOf(call, customerId) == null) return unauthorized()
    val order = orderByNumber(call, customerId, call.path(2)) ?: return error(404, "NOT_FOUND", "No order ${call.path(2)}")
    if (order["status"] != "COMPLETED") return error(400, "BAD_REQUEST", "Order ${call.path(2)} is not delivered")
    val body = call.body()
    val score = body["score"] as? String
    if (score != "POSITIVE" && score != "NEGATIVE") return error(400, "BAD_REQUEST", "score must be POSITIVE or NEGATIVE")
    val comments = body["tagComments"] as? Map<String, String> ?: emptyMap()
    val tags = (body["tags"] as? List<String>).orEmpty().associateWith { comments[it] ?: "" }
    order[if (call.path(3) == "courier") "courierReviewDetails" else "restaurantReviewDetails"] =
        linkedMapOf("score" to score, "customerReview" to body["customerReview"], "tagsWithDescription" to tags)
    if (order["courierReviewDetails"] != null && order["restaurantReviewDetails"] != null) order["needsReview"] = false
    StandInOrders.refresh(order)
    return json(emptyMap<String, Any>())
}
