/*
 * Stand-in for the app's API servers (gift cards): the legacy route that
 * services/network/SkipApi.redeemGiftCard calls. Gift cards are kept in ApiStandInState.giftCards
 * by claim code (made-up cards, issued by a test as a seller would); redeeming one adds its amount
 * to the customer's credit once: an unknown code answers 404, a redeemed one 409 (what
 * GiftCardRedeemErrorMapper reads).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// POST v3/customers/{customerId}/gift-cards/{giftCardId}/redeem -> GiftCard {amount}
fun ApiStandInServer.redeemGiftCard(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty() || state.customerIdFor(call.token) != customerId) return unauthorized()
    val card = state.giftCards[call.path(2).uppercase()] ?: return error(404, "GIFT_CARD_NOT_FOUND", "No gift card ${call.path(2)}")
    synchronized(card) {
        if (card["redeemedBy"] != null) return error(409, "GIFT_CARD_REDEEMED", "The gift card is redeemed")
        card["redeemedBy"] = customerId
    }
    val amount = (card["amount"] as Number).toLong()
    val customer = state.customers[customerId]!!
    customer["creditBalanceCents"] = (customer["creditBalanceCents"] as Number).toLong() + amount
    return json(linkedMapOf("amount" to amount))
}
