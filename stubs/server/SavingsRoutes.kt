/*
 * Stand-in for the app's API servers (savings): the rewards pass route that the rewards tab's
 * rewardsold/pass/data/service/ISavingsPassNetwork calls (features/rewards/network/ISavingsPassNetwork names the same
 * path), answering in SavingsPassResponse's shape from the pass the customer holds (ApiStandInState.savingsPasses);
 * and the savings that the cart routes (CartRoutes.kt) put on a priced cart for the checkout's savings card.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET /value-programs/customer/v1/rewards/pass -> SavingsPassResponse {name, description, validAfter, validUntil,
// assets {icon, background}, landingPageUrl}; 204 when the customer holds no pass that is valid now.
fun ApiStandInServer.savingsPass(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val now = System.currentTimeMillis()
    val pass = state.savingsPasses[customerId]
        ?.takeIf { (it["validAfter"] as Number).toLong() <= now && now < (it["validUntil"] as Number).toLong() }
        ?: return MockResponse().setResponseCode(204)
    return json(pass)
}

/**
 * The savings the checkout's savings card shows for a priced cart (HighlightSavingsDetails' shape): one FREE_ITEM
 * offer for each free item offer applied to a line (FreeItemRoutes.kt), worth the line's discount; null without any.
 */
internal fun highlightSavingsDetails(lines: List<Map<String, Any?>>, freeItems: List<Map<String, Any?>>): Map<String, Any?>? {
    val offers = freeItems.filter { it["isApplied"] == true }.map { offer ->
        val saved = lines.first { it["id"] == offer["appliedToLineItemId"] }["totalDiscounts"] as Long
        linkedMapOf("offerType" to "FREE_ITEM", "savingsValue" to saved, "appliedValue" to saved, "reason" to offer["menuItemName"])
    }
    if (offers.isEmpty()) return null
    return linkedMapOf("highlightSavings" to offers, "totalSavingsValue" to offers.sumOf { it["savingsValue"] as Long }, "offersApplied" to offers.size)
}
