/*
 * Stand-in for the app's API servers (rewards): the rewards programme's config (tiers and
 * redemption options), a customer's rewards profile (points and tier) and the rewards challenges. A
 * customer's confirmed points are kept in ApiStandInState.rewardsPoints and the challenges in
 * ApiStandInState.challenges; the tier follows from the orders the customer has placed
 * (ApiStandInState.orders). Shapes: rewardsold/rewards/model (RewardsConfigJson,
 * RewardsProfileJsonAdapter, RewardsTierJsonAdapter, RewardsPointsJsonAdapter, RewardsOrders) and
 * rewardsold/challenge/data/network/response/models (ChallengesResponse, NewChallengeResponse).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

/** The programme's tiers, lowest first (Tiers.from reads ordinals 1 and 2): name, ordinal, earning rate, orders to reach it. */
private val REWARDS_TIERS = listOf(
    linkedMapOf<String, Any?>("name" to "Member", "ordinal" to 1, "earningRate" to 0.05, "minimumOrders" to 0),
    linkedMapOf<String, Any?>("name" to "Insider", "ordinal" to 2, "earningRate" to 0.1, "minimumOrders" to 10),
)

/** Points a reward costs, by option (the app takes exactly four). */
private val REDEMPTION_POINTS = listOf(1000, 2000, 3000, 4000)

// GET customer/v1/customers/rewards-config -> RewardsConfigJson (the app reads the body as a string and parses it).
fun ApiStandInServer.rewardsConfig(call: ApiStandInServer.Call): MockResponse = json(
    linkedMapOf(
        "tiers" to REWARDS_TIERS,
        "redemptionOptions" to REDEMPTION_POINTS.mapIndexed { index, points -> linkedMapOf("ordinal" to index + 1, "points" to points) },
    )
)

// GET customer/v1/customers/{customerId}/rewards-profile -> RewardsProfileJson: the tier reached with the customer's placed
// orders is CURRENT and the one above it NEXT; the customer's points are all confirmed. 500 while the state's rewardsProfileFailing is set.
fun ApiStandInServer.rewardsProfile(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty()) return unauthorized()
    customerFor(call, customerId) ?: return unauthorized()
    if (state.rewardsProfileFailing) return error(500, "INTERNAL_SERVER_ERROR", "Rewards profile unavailable")
    val placed = state.orders[customerId].orEmpty().size
    val current = REWARDS_TIERS.indexOfLast { (it["minimumOrders"] as Int) <= placed }
    val tiers = REWARDS_TIERS.mapIndexed { index, tier ->
        LinkedHashMap(tier).apply {
            put("status", when (index) { current -> "CURRENT"; current + 1 -> "NEXT"; else -> "NONE" })
            put("unlockedOn", null)
        }
    }
    val points = state.rewardsPoints[customerId] ?: 0
    return json(
        linkedMapOf(
            "tiers" to tiers,
            "points" to linkedMapOf("total" to points, "pending" to 0, "confirmed" to points, "limitType" to null, "pointsToMax" to null),
            "orders" to linkedMapOf("placed" to placed, "upgradeAt" to REWARDS_TIERS.getOrNull(current + 1)?.get("minimumOrders")),
        )
    )
}

// GET value-programs/customer/v1/challenges -> ChallengesResponse, the token's customer's challenges.
fun ApiStandInServer.challenges(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    return json(linkedMapOf("challenges" to state.challenges[customerId].orEmpty()))
}

// GET value-programs/customer/v1/challenges/count -> NewChallengeResponse: how many challenges the customer holds, the first featured.
fun ApiStandInServer.challengesCount(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val held = state.challenges[customerId].orEmpty()
    return json(linkedMapOf("availableChallengesCount" to held.size, "challenge" to held.firstOrNull()))
}

// GET customer/v1/customers/{customerId}/notifications -> CustomerNotificationResponse {entries}: a REWARDS_TIER_UPGRADE
// (CustomerNotificationJson {id, typeToken, data {newTierId}}) for each tier above the first that the customer's placed
// orders have reached, until the customer acknowledges it.
fun ApiStandInServer.customerNotifications(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty()) return unauthorized()
    customerFor(call, customerId) ?: return unauthorized()
    val placed = state.orders[customerId].orEmpty().size
    val acknowledged = state.acknowledgedNotifications[customerId].orEmpty()
    val entries = REWARDS_TIERS.drop(1).filter { (it["minimumOrders"] as Int) <= placed }
        .map { tier -> "tier-upgrade-${tier["ordinal"]}" to tier["ordinal"] }
        .filter { (id, _) -> id !in acknowledged }
        .map { (id, ordinal) -> linkedMapOf("id" to id, "typeToken" to "REWARDS_TIER_UPGRADE", "data" to linkedMapOf("newTierId" to ordinal)) }
    return json(linkedMapOf("entries" to entries))
}

// POST customer/v1/customers/{customerId}/notifications/{notificationId}/acknowledge, body CustomerNotificationAction
// -> empty 200; the notification is no longer listed.
fun ApiStandInServer.acknowledgeNotification(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty()) return unauthorized()
    customerFor(call, customerId) ?: return unauthorized()
    state.acknowledgedNotifications.getOrPut(customerId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(call.path(2))
    return json(emptyMap<String, Any>())
}
