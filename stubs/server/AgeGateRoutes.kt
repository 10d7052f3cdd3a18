/*
 * Stand-in for the app's API servers (age gate): the BFF's question whether a partner's menu opens behind
 * an age-gate page (ca/lorsazo/age/gate/data/network/IAgeGateNetwork). Handler of ApiStandInServer's routes, reading
 * the partner's "ageGate" entry in the data file.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET v1/pre-partner/webview?partnerId= (BFF) -> AgeGateWebViewDataResponse {url, dismissible} for a partner whose data
// carries an "ageGate" (its page, on this server, and whether the customer may close it); 204 where the partner needs
// none; 400 without a partner.
fun ApiStandInServer.ageGatePage(call: ApiStandInServer.Call): MockResponse {
    val partnerId = call.query("partnerId") ?: return error(400, "BAD_REQUEST", "partnerId is required")
    val gate = state.data.restaurant(partnerId)?.get("ageGate") as? Map<*, *> ?: return MockResponse().setResponseCode(204)
    return json(linkedMapOf("url" to gatewayRoot + (gate["path"] as String).removePrefix("/"), "dismissible" to (gate["dismissible"] == true)))
}
