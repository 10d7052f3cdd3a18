/*
 * Holds the options for opening the help screen and is Parcelable so it can travel as a navigation
 * argument. Every field has a default, so HelpParams() is valid.
 */
package ca.lorsazo.customer.features.help.ui

import android.os.Parcelable
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpParams(
    val orderNumber: Int? = null,
    val issueType: HelpChatIssueType? = null,
    val showReview: Boolean = false,
    val showSupportMessage: Boolean = false,
    val isFromSelfServe: Boolean = false,
    val popOnSendMessage: Boolean = false
) : Parcelable
