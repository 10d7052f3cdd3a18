/*
 * Stand-in for the app's API servers (self-serve): a customer reports items missing from a delivered
 * order and gets a refund for them. The orders are StandInOrders' records; a refund the customer confirms is kept
 * on its order as "adjustments" (adjustmentId, type, lineItems, subtotal, taxes, total, confirmed). Shapes from
 * GatewayApi and the features/restaurantdetails/model Missing* JSON adapters.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

/** HST on a refund, as on the order (the stand-in's restaurants are in Ontario). */
private const val REFUND_TAX_PERCENT = 13L

/** The caller's delivered order [orderId], or null when the token's customer has no such delivered order. */
private fun ApiStandInServer.deliveredOrder(call: ApiStandInServer.Call, orderId: String?): MutableMap<String, Any?>? {
    val customerId = state.customerIdFor(call.token) ?: return null
    return state.orders[customerId].orEmpty().firstOrNull { it["orderId"] == orderId && it["status"] == "COMPLETED" }
}

@Suppress("UNCHECKED_CAST")
private fun adjustmentsOf(order: MutableMap<String, Any?>) =
    order.getOrPut("adjustments") { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

// GET gateway v2/adjustments/customer-self-service/{customerId}/orders -> List<MissingItemsOrderJson>: the customer's
// delivered orders, newest first, with whether a refund was already confirmed for each.
fun ApiStandInServer.selfServiceOrders(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerFor(call, customerId) == null) return unauthorized()
    val delivered = state.orders[customerId].orEmpty().filter { it["status"] == "COMPLETED" }.sortedByDescending { it["createdTime"] as Long }
    return json(delivered.map { order ->
        val refunded = adjustmentsOf(order).any { it["confirmed"] == true }
        linkedMapOf(
            "orderId" to order["orderId"], "orderNumber" to order["orderNumber"], "restaurantShortName" to order["restaurantShortName"],
            "alcoholDelivery" to false, "hasOrderIssue" to refunded, "hasAdjustment" to refunded,
            "centsTotal" to order["centsTotal"], "completionTime" to order["completedTime"],
        )
    })
}

// GET gateway v2/order-issues/orders/{orderId} -> MissingItemsOrderDetailsJson: the order's lines to pick missing items from.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.orderIssueDetails(call: ApiStandInServer.Call): MockResponse {
    val order = deliveredOrder(call, call.path(1)) ?: return error(404, "NOT_FOUND", "No delivered order ${call.path(1)}")
    return json(linkedMapOf(
        "orderId" to order["orderId"], "orderNumber" to order["orderNumber"], "restaurantShortName" to order["restaurantShortName"],
        "centsTotal" to order["centsTotal"], "completionTime" to order["completedTime"],
        "lineItems" to (order["items"] as List<Map<String, Any?>>).map {
            linkedMapOf("id" to it["id"], "quantity" to it["quantity"], "name" to it["name"], "specialInstructions" to null,
                "notes" to null, "options" to emptyList<Any>(), "priceCategory" to "FOOD")
        },
    ))
}

// POST gateway v2/adjustments/customer-self-service/calculate, body MissingItemsSubmissionRequestJson -> MissingItemsOrderPreviewJson:
// the refund for the reported lines (each line's price times the quantity missing, no more than was ordered), with its tax,
// kept on the order under a new adjustmentId until the customer confirms it.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.selfServiceCalculate(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val order = deliveredOrder(call, body["orderId"] as? String) ?: return error(404, "NOT_FOUND", "No delivered order ${body["orderId"]}")
    val ordered = (order["items"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val reported = body["lineItems"] as? List<Map<String, Any?>> ?: emptyList()
    if (reported.isEmpty()) return error(400, "BAD_REQUEST", "No items reported")
    val lines = reported.map { line ->
        val item = ordered[line["lineItemId"]] ?: return error(400, "BAD_REQUEST", "No line ${line["lineItemId"]} on the order")
        val quantity = (line["quantity"] as Number).toInt()
        if (quantity < 1 || quantity > (item["quantity"] as Number).toInt()) return error(400, "BAD_REQUEST", "Quantity $quantity for ${item["name"]}")
        linkedMapOf("lineItemId" to line["lineItemId"], "total" to (item["centsPrice"] as Long) * quantity, "quantity" to quantity,
            "type" to (line["type"] ?: "ITEM"), "optionGroup" to line["optionGroup"], "optionItem" to line["optionItem"], "notes" to line["notes"])
    }
    val subtotal = lines.sumOf { it["total"] as Long }
    val tax = subtotal * REFUND_TAX_PERCENT / 100
    val adjustment = linkedMapOf<String, Any?>(
        "adjustmentId" to UUID.randomUUID().toString(), "type" to body["type"], "lineItems" to lines, "notes" to body["notes"],
        "subtotal" to subtotal, "taxes" to linkedMapOf("HST" to tax), "total" to subtotal + tax, "confirmed" to false,
    )
    adjustmentsOf(order).add(adjustment)
    return json(linkedMapOf("adjustmentId" to adjustment["adjustmentId"], "currency" to "CAD", "total" to adjustment["total"],
        "subtotal" to subtotal, "lineItems" to lines, "taxes" to adjustment["taxes"]))
}

// POST gateway v2/adjustments/customer-self-service/confirm, body MissingItemsSubmissionRequestJson (with the calculated
// adjustmentId) -> empty 200: the refund is confirmed; a second confirmation of the same refund is refused.
fun ApiStandInServer.selfServiceConfirm(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val order = deliveredOrder(call, body["orderId"] as? String) ?: return error(404, "NOT_FOUND", "No delivered order ${body["orderId"]}")
    val adjustment = adjustmentsOf(order).firstOrNull { it["adjustmentId"] == body["adjustmentId"] }
        ?: return error(400, "BAD_REQUEST", "No refund ${body["adjustmentId"]} calculated for this order")
    if (adjustment["confirmed"] == true) return error(409, "CONFLICT", "Refund ${body["adjustmentId"]} already confirmed")
    adjustment["confirmed"] = true
    return MockResponse().setResponseCode(200)
}
