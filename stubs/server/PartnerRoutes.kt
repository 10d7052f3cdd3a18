/*
 * Stand-in for the app's API servers (partners and offers): the gateway's account-link
 * call that partnersandoffers' PartnersListAPI makes. The partner programs and each customer's
 * linked accounts are kept in ApiStandInState (partnerPrograms, partnerLinks).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET customers/profiles/v1/account-links/internal-accounts/{customerId}/available-partners -> PartnerApiResponse
// {availablePartners: [{id, linkedAccountDisplayName}]}; the name is set for a program the customer has linked.
fun ApiStandInServer.availablePartners(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    customerFor(call, customerId)?.takeIf { customerId.isNotEmpty() } ?: return unauthorized()
    val links = state.partnerLinks[customerId].orEmpty()
    return json(linkedMapOf("availablePartners" to state.partnerPrograms.map { linkedMapOf("id" to it, "linkedAccountDisplayName" to links[it]) }))
}

// GET web/partnerships/{partnerPage}?appRender=true (Configuration.skipUrl + "partnerships/bank", PartnerDetailsFragment's
// web view): the partner programs' page, an HTML page naming each program the server offers; 404 when none is on offer.
fun ApiStandInServer.partnershipsPage(call: ApiStandInServer.Call): MockResponse {
    val programs = state.partnerPrograms.toList().ifEmpty { return error(404, "NOT_FOUND", "No partner program on offer") }
    val items = programs.joinToString("") { "<li>$it</li>" }
    return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><body><h1>Partner programs</h1><ul>$items</ul></body></html>")
}
