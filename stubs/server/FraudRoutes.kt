/*
 * Stand-in for the device-fingerprint service the Garsatia SDK reports to (com/garsatia/core/repository/remote/
 * EndpointClient): handler of ApiStandInServer's routes, keeping what the SDK sends in the state.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// POST click (a batch of events: {"events":[payload]}) and POST fingerprint?source= (one payload with its "android"
// fingerprint), both with "Authorization: token <key>" -> 200 with no body; 401 without the token.
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.fraudEvent(call: ApiStandInServer.Call): MockResponse {
    if (call.request.getHeader("Authorization")?.startsWith("token ") != true) return unauthorized()
    val body = call.body()
    val payloads = if (call.path(1) == "click") body["events"] as? List<Map<String, Any?>> ?: emptyList() else listOf(body)
    payloads.forEach { state.fraudEvents += it + ("path" to call.path(1)) }
    return MockResponse().setResponseCode(200)
}
