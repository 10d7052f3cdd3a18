/*
 * Stand-in for the app's API servers (phone number verification): the calls that check a
 * customer's phone number with a code sent by text message or call. The checkout's check
 * (activities/PhoneNumberVerify through the legacy api/SkipApi: send-phone-number-verification,
 * attempt-phone-verification) and the log-in's check (features/pnv through GatewayCustomer, with
 * the pnv token of log-in's 428 answer as User-Token). Sending keeps a new 4-digit code for the
 * customer in ApiStandInState.phoneChecks (what the customer's phone receives), with
 * PNV_TTL_SECONDS to live and PNV_ATTEMPTS tries; a right code marks the number verified
 * (ApiStandInState.verifiedPhones).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

private const val PNV_TTL_SECONDS = 300L
private const val PNV_ATTEMPTS = 3L

// POST v3/customers/{customerId}/send-phone-number-verification, body {country, phoneVerificationMethod} -> empty 200;
// 409 when another customer has verified the same phone number.
fun ApiStandInServer.sendPhoneCode(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    customerFor(call, customerId)?.takeIf { customerId.isNotEmpty() } ?: return unauthorized()
    return newPhoneCode(customerId, call.body()) ?: MockResponse().setResponseCode(200)
}

// POST v3/customers/{customerId}/attempt-phone-verification, body {verificationCode} -> AttemptedPhoneNumberVerification
fun ApiStandInServer.attemptPhoneCode(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    customerFor(call, customerId)?.takeIf { customerId.isNotEmpty() } ?: return unauthorized()
    return json(attempt(customerId, call.body()["verificationCode"] as? String) ?: return error(400, "BAD_REQUEST", "No code was sent"))
}

// POST customer/v1/customers/{customerId}/account/send-phone-verification (User-Token: pnv token or the customer's token),
// body SendPhoneVerificationJson -> SendPhoneVerificationResponseJson {pnvTtl}; 409 as above.
fun ApiStandInServer.sendAccountPhoneCode(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (!mayCheckPhone(call, customerId)) return unauthorized()
    return newPhoneCode(customerId, call.body()) ?: json(linkedMapOf("pnvTtl" to PNV_TTL_SECONDS))
}

// POST customer/v1/customers/{customerId}/account/attempt-phone-verification, body {verificationCode, deviceId}
// -> AttemptedPhoneVerificationJson; a right code on a pnv token also signs the customer in (customerAndToken).
fun ApiStandInServer.attemptAccountPhoneCode(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (!mayCheckPhone(call, customerId)) return unauthorized()
    val result = attempt(customerId, call.body()["verificationCode"] as? String) ?: return error(400, "BAD_REQUEST", "No code was sent")
    val signIn = result["validCode"] == true && state.pnvTokens.remove(call.token) != null
    if (signIn) state.phoneCheckOnLogIn.remove(customerId)
    result["customerAndToken"] = if (signIn) linkedMapOf("customer" to state.customerJson(customerId), "token" to state.issueToken(customerId)) else null
    return json(result)
}

/** Log-in's answer for a customer whose log-in waits for a phone check: 428 with what the check needs. */
fun ApiStandInServer.phoneCheckRequired(customerId: String): MockResponse {
    val pnvToken = java.util.UUID.randomUUID().toString().also { state.pnvTokens[it] = customerId }
    val phone = state.customers[customerId]!!["phoneNumber"].toString().filter { it.isDigit() }
    val data = linkedMapOf("country" to "CA", "customerId" to customerId, "lastTwoPhoneDigits" to phone.takeLast(2), "pnvToken" to pnvToken)
    return json(linkedMapOf("error" to "PRECONDITION_REQUIRED", "type" to "PHONE_VERIFICATION_REQUIRED", "message" to "Verify your phone number", "data" to data), 428)
}

private fun ApiStandInServer.mayCheckPhone(call: ApiStandInServer.Call, customerId: String): Boolean =
    customerId.isNotEmpty() && (state.pnvTokens[call.token] == customerId || state.customerIdFor(call.token) == customerId)

/** Sends a new code to the customer's phone; a 409 answer when the number is verified on another account. */
private fun ApiStandInServer.newPhoneCode(customerId: String, body: Map<String, Any?>): MockResponse? {
    val phone = state.customers[customerId]!!["phoneNumber"].toString().filter { it.isDigit() }
    if (state.verifiedPhones.any { (id, number) -> id != customerId && number == phone })
        return error(409, "CONFLICT", "The phone number is verified on another account")
    state.phoneChecks[customerId] = linkedMapOf(
        "code" to (1000..9999).random().toString(),
        "phone" to phone,
        "method" to (body["phoneVerificationMethod"] as? String ?: "SMS"),
        "country" to body["country"],
        "expiresAt" to System.currentTimeMillis() + PNV_TTL_SECONDS * 1000,
        "remainingAttempts" to PNV_ATTEMPTS,
    )
    return null
}

/** Checks [code] against the customer's last code: {remainingAttempts, validCode, expired}; null when none was sent. */
private fun ApiStandInServer.attempt(customerId: String, code: String?): MutableMap<String, Any?>? {
    val check = state.phoneChecks[customerId] ?: return null
    val expired = System.currentTimeMillis() > check["expiresAt"] as Long
    val left = check["remainingAttempts"] as Long
    val valid = left > 0 && !expired && code == check["code"]
    if (valid) {
        state.verifiedPhones[customerId] = check["phone"] as String
        state.phoneChecks.remove(customerId)
    } else if (left > 0) {
        check["remainingAttempts"] = left - 1
    }
    return linkedMapOf("remainingAttempts" to (check["remainingAttempts"] as Long), "validCode" to valid, "expired" to expired)
}
