/*
 * Stand-in for the app's API servers (variable service fee): the partner's service-fee models route that
 * features/variableservicefee/network/IVariableServiceFeeNetwork calls, answering in VariableServiceFeeResponse's
 * shape. A restaurant's "serviceFeeModel" in restaurants.json (a percentage of the food subtotal, for the order
 * types it names) drives both the messages served here and the fee CartRoutes.kt's pricing charges on its carts.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import kotlin.math.roundToLong

/** The taxes key under which the app's checkout reads the service fee (CheckoutPaymentDetailsViewModelImpl). */
const val SERVICE_FEE_TAX_KEY = "VARIABLE_SERVICE_FEE_TOTAL"

// GET /partners/{partnerId}/service-fee-models?orderType= -> VariableServiceFeeResponse {messagesForUser}
fun ApiStandInServer.serviceFeeModels(call: ApiStandInServer.Call): MockResponse {
    if (state.serviceFeeModelsFailing) return error(500, "INTERNAL_ERROR", "The service fee service is failing")
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "PARTNER_NOT_FOUND", "No partner ${call.path(1)}")
    val orderType = call.query("orderType") ?: return error(400, "BAD_REQUEST", "orderType is required")
    val percent = serviceFeePercent(restaurant, orderType)
        ?: return json(linkedMapOf("messagesForUser" to null))
    val name = restaurant["name"]
    return json(
        linkedMapOf(
            "messagesForUser" to linkedMapOf(
                "serviceFeeStoreFrontShort" to "$percent% service fee",
                "serviceFeeStoreFrontLong" to "$name charges a $percent% service fee on the food subtotal of ${orderType.lowercase()} orders.",
                "serviceFeeCheckout" to "This order's service fee is $percent% of its food subtotal.",
            )
        )
    )
}

/** The restaurant's service fee percentage for [orderType], or null where its model has none. */
@Suppress("UNCHECKED_CAST")
internal fun serviceFeePercent(restaurant: Map<String, Any?>, orderType: String): Int? {
    val model = restaurant["serviceFeeModel"] as? Map<String, Any?> ?: return null
    if ((model["orderTypes"] as? List<String>).orEmpty().none { it.equals(orderType, ignoreCase = true) }) return null
    return (model["percent"] as Number).toInt()
}

/** The service fee charged on a cart of [subtotal] cents (0 where the restaurant's model has none). */
internal fun serviceFeeFor(restaurant: Map<String, Any?>, orderType: String, subtotal: Long): Long =
    serviceFeePercent(restaurant, orderType)?.let { (subtotal * it / 100.0).roundToLong() } ?: 0L
