/*
 * Keeps one pending activation pair, a recipient id and an invite id, in two preference-backed
 * string properties stored under the companion's keys. The setter writes both values and clear
 * resets both to the default. The getter rebuilds the pair only when both stored strings are
 * non-empty.
 */
package ca.lorsazo.customer.skippay.concrete.data.provider

import ca.lorsazo.customer.preferences.preference
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationInfo

internal class SkipPaySharedPreferenceProvider : ISkipPaySharedPreferenceProvider {

    private var recipientId: String by preference(SKIP_PAY_ACTIVATION_RECIPIENT_ID, DEFAULT_VALUE)

    private var inviteId: String by preference(SKIP_PAY_ACTIVATION_INVITE_ID, DEFAULT_VALUE)

    override fun clearSkipPayActivationInfo() {
        recipientId = DEFAULT_VALUE
        inviteId = DEFAULT_VALUE
    }

    override fun getSkipPayActivationInfo(): SkipPayActivationInfo? {
        // Both ids must be present; if only one was stored, the pair is treated as absent and null
        // is returned.
        return if (recipientId.isNotEmpty() && inviteId.isNotEmpty()) {
            SkipPayActivationInfo(inviteId, recipientId)
        } else {
            null
        }
    }

    override fun setSkipPayActivationInfo(activationInfo: SkipPayActivationInfo) {
        recipientId = activationInfo.recipientId
        inviteId = activationInfo.inviteId
    }

    companion object {
        const val SKIP_PAY_ACTIVATION_RECIPIENT_ID = "75d8252e-bdf2-11ed-afa1-0242ac120002"
        const val SKIP_PAY_ACTIVATION_INVITE_ID = "83b2a110-bdf2-11ed-afa1-0242ac120002"
        const val DEFAULT_VALUE = ""
    }
}
