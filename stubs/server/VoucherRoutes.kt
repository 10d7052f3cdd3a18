/*
 * Stand-in for the app's API servers (vouchers at checkout): the legacy coupon routes that
 * services/network/SkipApi.applyVoucher / deleteVoucher call from the checkout's voucher dialog. Voucher codes are kept
 * in ApiStandInState.vouchers (upper case) with their rules: centsOff (taken off the total, at most the food subtotal)
 * and an optional minimumSubtotalCents. An applied code stays on the cart (ApiStandInState.carts, "voucherCodes") and
 * is re-checked whenever the cart is priced (CartRoutes.priceCart), so the order a checkout places pays the discount.
 * An unknown code is not applied (404). A cart whose referralCode (the one a shared invite link left in the app) is
 * another customer's gets the referee's voucher, "{code}_REFER" (the suffix the app reads as a referral), with the
 * refereeBonus off once the subtotal reaches the orderMinimum (REFERRAL_TERMS, the customer config's terms).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// PUT legacy/v3/restaurants/{restaurantId}/carts/{cartId}/coupons/{voucherCode} -> the cart (CartJson) with the voucher
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.applyVoucher(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) }
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val code = java.net.URLDecoder.decode(call.path(3), "UTF-8")
    state.vouchers[code.uppercase()] ?: return error(404, "COUPON_NOT_FOUND", "No voucher $code")
    val codes = (cart["voucherCodes"] as? List<String>).orEmpty()
    if (codes.none { it.equals(code, ignoreCase = true) }) cart["voucherCodes"] = codes + code
    return priceCart(cart, cart)
}

// DELETE legacy/v3/restaurants/{restaurantId}/carts/{cartId}/coupons/{voucherCode} -> the cart (CartJson) without it
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.deleteVoucher(call: ApiStandInServer.Call): MockResponse {
    val cart = state.carts[call.path(2)]?.takeIf { it["restaurantId"] == call.path(1) }
        ?: return error(404, "CART_NOT_FOUND", "No cart ${call.path(2)}")
    if (!cartAllowed(call, cart)) return unauthorized()
    val code = java.net.URLDecoder.decode(call.path(3), "UTF-8")
    cart["voucherCodes"] = (cart["voucherCodes"] as? List<String>).orEmpty().filterNot { it.equals(code, ignoreCase = true) }
    return priceCart(cart, cart)
}

/**
 * The cart's vouchers in CartJsonAdapter.VoucherJson's shape, keyed by code (its referral voucher last): a voucher whose
 * minimum the subtotal reaches saves its centsOff (at most the subtotal); one below it saves nothing and names the
 * missing amount.
 */
@Suppress("UNCHECKED_CAST")
internal fun ApiStandInServer.cartVouchers(cart: Map<String, Any?>, subtotal: Long): Map<String, Map<String, Any?>> {
    val referral = (cart["referralCode"] as? String)?.takeIf { state.customerByReferralCode(it)?.let { r -> r["id"] != cart["customerId"] } == true }
    val codes = (cart["voucherCodes"] as? List<String>).orEmpty().mapNotNull { code -> state.vouchers[code.uppercase()]?.let { code to it } } +
        listOfNotNull(referral?.let { "${it}_REFER" to mapOf("centsOff" to REFERRAL_TERMS["refereeBonus"], "minimumSubtotalCents" to REFERRAL_TERMS["orderMinimum"]) })
    return codes.map { (code, rules) ->
        val minimum = (rules["minimumSubtotalCents"] as? Number)?.toLong() ?: 0L
        val valid = subtotal >= minimum
        code to linkedMapOf<String, Any?>(
            "code" to code,
            "isValid" to valid,
            "savings" to if (valid) minOf((rules["centsOff"] as Number).toLong(), subtotal) else 0L,
            "failedRestrictionType" to if (valid) null else "OrderSubtotalRestriction",
            "remainingAmountRequired" to if (valid) null else minimum - subtotal,
        )
    }.toMap(LinkedHashMap())
}
