/*
 * Stand-in for the app's API servers (checkout and payment): the partner card calls the checkout makes
 * before it offers its payment sheet (CheckoutFreePassRepository's partner checkout offer on the BFF,
 * EligibleCardsRepository's eligible cards and BIN check on the gateway). A partner program takes the cards whose
 * BIN is among ApiStandInState.partnerBins; a customer's eligible cards are the saved cards of those BINs.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// GET v1/cms/partner-checkout-offers?partnerName= -> CheckoutPassData {partner, title, isInactiveDescription,
// isActiveDescription, iconUrl, backgroundImageUrl, isInactiveCTAButtonLabel}
fun ApiStandInServer.partnerCheckoutOffers(call: ApiStandInServer.Call): MockResponse {
    val partner = call.query("partnerName")?.takeIf { it in state.partnerPrograms }
        ?: return error(404, "OFFER_NOT_FOUND", "No checkout offer of ${call.query("partnerName")}")
    val offer = state.partnerCheckoutOffers[partner] ?: return error(404, "OFFER_NOT_FOUND", "No checkout offer of $partner")
    return json(linkedMapOf<String, Any?>("partner" to partner, "iconUrl" to "${gatewayRoot}images/$partner-icon.png",
        "backgroundImageUrl" to "${gatewayRoot}images/$partner-background.png") + offer)
}

// GET .../credit-card-partners/{partnerId}/internal-accounts/{customerId}/eligible-credit-cards -> EligibleCardsApiResponse
// {eligibleCreditCards: [{id, bin, maskedCardNumber, fingerprint, tenantId, token, tokenizerReferenceId, cardType}]}
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.eligibleCreditCards(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(2)
    if (customerId.isEmpty() || customerFor(call, customerId) == null) return unauthorized()
    val bins = state.partnerBins[call.path(1)] ?: return error(404, "PARTNER_NOT_FOUND", "No partner ${call.path(1)}")
    val cards = (state.customers.getValue(customerId)["creditCards"] as List<Map<String, Any?>>).filter { it["bin"] in bins }
    return json(linkedMapOf("eligibleCreditCards" to cards.map {
        linkedMapOf("id" to it["cardId"], "bin" to it["bin"], "maskedCardNumber" to it["maskedNumber"], "fingerprint" to "${it["bin"]}-${it["cardId"]}",
            "tenantId" to call.path(1), "token" to it["token"], "tokenizerReferenceId" to null, "cardType" to it["cardType"])
    }))
}

// GET .../credit-card-partners/{partnerId}/bins/{bin}/eligibility -> BinEligibilityApiResponse {eligible}
fun ApiStandInServer.binEligibility(call: ApiStandInServer.Call): MockResponse {
    val bins = state.partnerBins[call.path(1)] ?: return error(404, "PARTNER_NOT_FOUND", "No partner ${call.path(1)}")
    return json(linkedMapOf("eligible" to (call.path(2) in bins)))
}
