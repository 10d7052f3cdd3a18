/*
 * Builds the Zendesk chat information for a support chat from the caller's parameters and the
 * current customer. buildChatInfo maps the customer's visitor details into the result, adding the
 * message and tag from createChatMessage and the order number from formatOrderNumberForChat.
 */
package ca.lorsazo.customer.features.chat.data

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.chat.ChatParameters
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import io.reactivex.Observable
import zendesk.chat.VisitorInfo

class ChatInfoServiceImpl(private val resources: Resources, private val authentication: Authentication): ChatInfoService {
    // Re-reads the current customer on every access
    private val visitorInfoRelay: Observable<Option<VisitorInfo>>
        get() = Observable.just(getVisitorInfo(authentication.currentCustomer))

    /**
     * When showSupportMessage is false the message is dropped, but the tag is still sent.
     */
    override fun buildChatInfo(parameters: ChatParameters): Observable<ZendeskChatInformation> = visitorInfoRelay.map<ZendeskChatInformation> { visitorInfo ->
        val (message, tag) = createChatMessage(parameters.issueType)
        ZendeskChatInformation(visitorInfo.orNull(),
            parameters.orderNumber.map { formatOrderNumberForChat(it) }.orNull(),
            parameters.reviewTagInfo.orNull(),
            if (parameters.showSupportMessage) message.orNull() else null,
            tag.orNull(),
            parameters.issueType)
    }

    /**
     * GENERIC and TWO_FACTOR_AUTH get no message, while the five item-problem types share one.
     */
    internal fun createChatMessage(helpChatIssueType: HelpChatIssueType): Tuple2<Option<String>, Option<String>> {

        val errorMessage = when (helpChatIssueType) {
            HelpChatIssueType.GENERIC -> Option.empty()
            HelpChatIssueType.TWO_FACTOR_AUTH -> Option.empty()
            HelpChatIssueType.SELF_REJECTION -> resources.getString(R.string.zcas_order_cancellation_message).toOption()
            HelpChatIssueType.MISSING_ITEMS,
            HelpChatIssueType.INCORRECT_ITEMS,
            HelpChatIssueType.POORLY_PACKAGED_ITEMS,
            HelpChatIssueType.OBJECT_IN_FOOD,
            HelpChatIssueType.WRONG_TEMPERATURE -> resources.getString(R.string.fh_missing_item_zendesk_message).toOption()
            HelpChatIssueType.UNDELIVERED_ORDER -> resources.getString(R.string.fh_undelivered_order_message).toOption()
        }.exhaustive

        // The tag comes from the issue type itself, whatever the message.
        return Tuple2(errorMessage, helpChatIssueType.tag)
    }

    /**
     * This is plain text replacement, not formatting: for 42, each literal %1$d in the resource
     * becomes 42.
     */
    internal fun formatOrderNumberForChat(orderNumber: Int): String =
        resources.getString(R.string.hf_order_number).replace("%1\$d", orderNumber.toString())

    /**
     * Empty when there is no current customer, which leaves the visitor null.
     */
    internal fun getVisitorInfo(customerOption: Option<Customer>): Option<VisitorInfo> = customerOption.map { customer ->
        VisitorInfo.builder()
            .withName(customer.name)
            .withEmail(customer.email)
            .withPhoneNumber(customer.phone).build()
    }
}
