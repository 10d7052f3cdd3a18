/*
 * Stand-in for the app's API servers (privacy): account deletion on the BFF
 * (ca/lorsazo/account/delete/data/network/IAccountDeleteNetwork) and the gateway's question whether
 * this device's region needs cookie consent (favourites/concrete/data/network/CookieConsentAPI).
 * Handlers of ApiStandInServer's routes, working on ApiStandInState.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// DELETE v1/account/{customerId} (BFF), body AccountDeleteRequest {reasons} -> empty 200. Only with a token issued for
// the customer (else 401); 409 while one of its orders is active. Deleting drops the customer, its tokens, password
// and addresses.
fun ApiStandInServer.deleteAccount(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty() || customerFor(call, customerId) == null) return unauthorized()
    if (state.orders[customerId].orEmpty().any { it["active"] == true })
        return error(409, "CONFLICT", "The customer has an order in progress")
    state.customers.remove(customerId)
    state.passwords.remove(customerId)
    state.addresses.remove(customerId)
    state.tokens.entries.removeIf { it.value == customerId }
    return MockResponse().setResponseCode(200)
}

// GET customer/v1/required-consents -> BEConsentResponse {storeCookies}: whether cookies may be stored only after the
// customer consents (state.cookieConsentRequired, the region's rule).
fun ApiStandInServer.requiredConsents(call: ApiStandInServer.Call): MockResponse =
    json(linkedMapOf("storeCookies" to state.cookieConsentRequired))
