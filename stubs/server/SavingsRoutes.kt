/*
 * Stand-in for the app's API servers (issue 14, savings pass): the rewards pass route that the rewards tab's
 * rewardsold/pass/data/service/ISavingsPassNetwork calls (features/rewards/network/ISavingsPassNetwork names the same
 * path), answering in SavingsPassResponse's shape from the pass the customer holds (ApiStandInState.savingsPasses).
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
