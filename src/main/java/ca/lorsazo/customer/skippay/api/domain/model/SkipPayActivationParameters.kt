/*
 * Parcelable activation input with invite, recipient and customer details.
 */
package ca.lorsazo.customer.skippay.api.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SkipPayActivationParameters(
    val recipientId: String,
    val inviteId: String,
    val customerId: String,
    val customerName: String,
    val customerEmail: String,
    val isAccountSwitchAllowed: Boolean = true,
) : Parcelable {
    /**
     * Passes recipientId, inviteId and customerId positionally in that order, and drops name,
     * email and isAccountSwitchAllowed.
     */
    fun toSkipPayUserAccountActivationParams(): SkipPayUserAccountActivationParams =
        SkipPayUserAccountActivationParams(recipientId, inviteId, customerId)
}
