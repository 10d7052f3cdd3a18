/*
 * Stand-in for the app's API servers (issue 16, partners and offers): the gateway's account-link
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
