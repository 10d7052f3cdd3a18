/*
 * Stand-in for the app's API servers (Skip Pay): the activation call that
 * skippay/concrete/data/network/ISkipPayNetwork.activateSkipPayUser makes. Invites are kept in
 * ApiStandInState.skipPayInvites by invite id (made-up invites, sent by a test as an employer
 * would); activating one links it to the calling customer. Errors carry the body SkipPayRepository
 * reads ({error, message: {message}}): "UnauthorizedException" for a customer id the token does
 * not name, "RestException" for an invite that is unknown, for another recipient or taken by another
 * customer. For the checkout (GetSkipPayEmployeeAccountStatus): the employee's status and allowance, from the
 * invite the customer activated (its "allowanceCents", sent with the invite).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

// POST v1/skip-pay/employees/activate {benefitRecipientId, inviteId, customerId} -> 200, no body read
fun ApiStandInServer.activateSkipPayEmployee(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val customerId = body["customerId"] as? String
    if (customerId.isNullOrEmpty() || state.customerIdFor(call.token) != customerId) {
        return skipPayError(401, "UnauthorizedException", "Unknown customer or token")
    }
    val invite = state.skipPayInvites[body["inviteId"] as? String ?: ""]
    if (invite == null || invite["benefitRecipientId"] != body["benefitRecipientId"]) {
        return skipPayError(404, "RestException", "No invite ${body["inviteId"]} for recipient ${body["benefitRecipientId"]}")
    }
    synchronized(invite) {
        val activatedBy = invite["activatedBy"]
        if (activatedBy != null && activatedBy != customerId) return skipPayError(409, "RestException", "The invite is taken")
        invite["activatedBy"] = customerId
    }
    return MockResponse().setResponseCode(200)
}

// GET v1/skip-pay/employees/{customerId}/status -> SkipPayEmployeeBodyResponse {activationStatus}: ACTIVE with an
// activated invite, else NONE (the app's DeactivatedOrNoAccount)
fun ApiStandInServer.skipPayEmployeeStatus(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (state.customerIdFor(call.token) != customerId) return skipPayError(401, "UnauthorizedException", "Unknown customer or token")
    return json(linkedMapOf("activationStatus" to if (activatedInvite(customerId) != null) "ACTIVE" else "NONE"))
}

// GET v1/skip-pay/employees/{customerId}/allowance?requestedTime= -> SkipPayEmployeeAllowanceResponse {allowanceCents};
// an employee without an activated invite is not found
fun ApiStandInServer.skipPayEmployeeAllowance(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (state.customerIdFor(call.token) != customerId) return skipPayError(401, "UnauthorizedException", "Unknown customer or token")
    val invite = activatedInvite(customerId) ?: return skipPayError(404, "RestException", "No Skip Pay employee $customerId")
    return json(linkedMapOf("allowanceCents" to skipPayAllowance(invite)))
}

/** The invite [customerId] activated, if any. */
fun ApiStandInServer.activatedInvite(customerId: String): Map<String, Any?>? =
    state.skipPayInvites.values.firstOrNull { it["activatedBy"] == customerId }

fun skipPayAllowance(invite: Map<String, Any?>?): Long = (invite?.get("allowanceCents") as? Number)?.toLong() ?: 0L

private fun ApiStandInServer.skipPayError(code: Int, error: String, message: String): MockResponse =
    json(linkedMapOf("error" to error, "message" to linkedMapOf("message" to message)), code)
