/*
 * Carries chat context (visitor details, order number, review tag info, messages, tags and issue
 * type) between Android components as a Parcelable. VisitorInfo is parceled through
 * ZendeskVisitorInfoParceler, and every field has a default, with type defaulting to GENERIC.
 */
package com.lorretor.lorsazo_android.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ca.lorsazo.customer.services.zendesk.ZendeskVisitorInfoParceler
import zendesk.chat.VisitorInfo

@Parcelize
@TypeParceler<VisitorInfo?, ZendeskVisitorInfoParceler>()
data class ZendeskChatInformation(
    val visitorInfo: VisitorInfo? = null,
    val orderNumber: String? = null,
    val reviewTagInfo: String? = null,
    val messages: String? = null,
    val tags: String? = null,
    val type: HelpChatIssueType = HelpChatIssueType.GENERIC,
): Parcelable
