/*
 * Routes requests for a support chat either to the app's own pre-chat form or straight into the
 * Zendesk messaging screen, based on the last chat session status seen. `init` starts the chat SDK
 * and registers an observer that writes that status into companion state. The observer also sends
 * queued messages once a session is configuring and drops them when it ends. `goToChat` configures
 * the screen, sets visitor details and tags, queues the order number, messages and review text,
 * then opens the messaging activity. `init` must run before `startChat`; otherwise the status
 * stays null and every call opens the pre-chat form.
 */
package ca.lorsazo.customer.services.zendesk

import android.content.Context
import android.content.Intent

import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.activities.PreChatActivity
import ca.lorsazo.customer.features.chat.ui.PreChatForm

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import com.zendesk.logger.Logger
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

class ZopimChatHelper {

    companion object {
        /**
         * Shared callback for the SDK calls here whose outcome is not used; both results are
         * discarded, so failures of tag, visitor-info or end-chat calls are not reported.
         */
        private val defaultCallback = object : ZendeskCallback<Void>() {
            override fun onError(p0: ErrorResponse?) {
                // ignored
            }

            override fun onSuccess(p0: Void?) {
                // ignored
            }

        }

        /**
         * The settings depend on whether visitor details are known. With `visitorInfo` null, the
         * built-in pre-chat form is shown with name and email required and phone optional.
         * Otherwise the form is off and those fields are hidden. The department field is hidden
         * either way, since `init` sets the department.
         */
        private fun configureChat(chatInformation: ZendeskChatInformation): ChatConfiguration {
            return ChatConfiguration.builder()
                .withAgentAvailabilityEnabled(true)
                .withOfflineFormEnabled(true)
                .withPreChatFormEnabled(chatInformation.visitorInfo == null)
                .withDepartmentFieldStatus(PreChatFormFieldStatus.HIDDEN)
                .withNameFieldStatus(
                    if (chatInformation.visitorInfo == null)
                        PreChatFormFieldStatus.REQUIRED
                    else
                        PreChatFormFieldStatus.HIDDEN
                )
                .withEmailFieldStatus(
                    if (chatInformation.visitorInfo == null)
                        PreChatFormFieldStatus.REQUIRED
                    else
                        PreChatFormFieldStatus.HIDDEN
                )
                .withPhoneFieldStatus(
                    if (chatInformation.visitorInfo == null)
                        PreChatFormFieldStatus.OPTIONAL
                    else
                        PreChatFormFieldStatus.HIDDEN
                )
                .build()
        }

        private fun goToChat(
            context: Context,
            chatInformation: ZendeskChatInformation
        ) {
            val chatConfiguration = configureChat(chatInformation)
            // Visitor info is pushed only when both the given `visitorInfo` and the profile
            // provider exist; `tupled` yields None if either is absent, and the empty branch then
            // does nothing.
            tupled(chatInformation.visitorInfo.toOption(), Chat.providers()?.profileProvider().toOption()).fold(
                {},
                { (visitorInfo, profileProvider) ->
                    profileProvider.setVisitorInfo(
                        visitorInfo,
                        defaultCallback
                    )
                })
            // Queued before the chat screen opens; the state observer in init sends them once the
            // session reaches CONFIGURING, or they are sent here if the session has already started.
            queueChatInformation(chatInformation)
            if (chatSessionStatus == ChatSessionStatus.STARTED) sendQueuedMessages()
            // Tags of every `HelpChatIssueType` are removed before the single tags value is added,
            // so an earlier chat's tag does not linger and the new one is not part of the removal.
            clearAllTags()
            chatInformation.tags?.let { tags ->
                Chat.providers()?.profileProvider()?.addVisitorTags(listOf(tags), defaultCallback)

            }

            MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(context, chatConfiguration)
        }

        private fun openPreChatForm(
            context: Context,
            chatInformation: ZendeskChatInformation
        ) {
            val intent = Intent(context, PreChatActivity::class.java)
            intent.putExtra("chat_information", chatInformation)
            context.startActivity(intent)
        }

        /**
         * Last status reported by the observer registered in `init`; null until `init` has run and
         * a state arrives. All callers share it through the companion.
         */
        private var chatSessionStatus: ChatSessionStatus? = null
        private val queuedMessages = mutableListOf<String>()

        /**
         * Appends the order number, then messages, then review tag text, in that order; null or
         * empty values are skipped. Example: orderNumber "" and messages "hi" queue only "hi".
         * Nothing is de-duplicated, so two calls before the session configures queue both sets.
         */
        private fun queueChatInformation(
            chatInformation: ZendeskChatInformation
        ) {
            chatInformation.orderNumber?.let {
                if (it.isNotEmpty()) {
                    queuedMessages.add(it)
                }
            }
            chatInformation.messages?.let {
                if (it.isNotEmpty()) {
                    queuedMessages.add(it)
                }
            }
            chatInformation.reviewTagInfo?.let {
                if (it.isNotEmpty()) {
                    queuedMessages.add(it)
                }
            }
        }

        private fun sendMessage(message: String) {
            Chat.providers()?.chatProvider()?.sendMessage(message)
        }

        private fun clearAllTags() {
            val allHelpChatIssue =
                HelpChatIssueType.values().map { it.tag.orNull() }.filterNotNull()
            Chat.providers()?.profileProvider()
                ?.removeVisitorTags(allHelpChatIssue, defaultCallback)
        }

        /**
         * Ends the current chat and replaces visitor details with an empty `VisitorInfo`, so a
         * later session does not carry the previous visitor's name or email.
         */
        fun logout() {
            Chat.providers()?.chatProvider()?.endChat(defaultCallback)
            Chat.providers()?.profileProvider()?.setVisitorInfo(
                VisitorInfo.builder().build(),
                defaultCallback
            )
        }

        fun startChat(
            context: Context,
            chatInformation: ZendeskChatInformation
        ) {
            // With no state seen yet, or with ENDING/ENDED, the pre-chat form opens; an active
            // session goes straight to chat; any other status does nothing.
            when (chatSessionStatus) {
                null -> {
                    openPreChatForm(context, chatInformation)
                }
                ChatSessionStatus.INITIALIZING, ChatSessionStatus.CONFIGURING, ChatSessionStatus.STARTED -> {
                    goToChat(context, chatInformation)
                }
                ChatSessionStatus.ENDING, ChatSessionStatus.ENDED -> {
                    openPreChatForm(context, chatInformation)
                }
                else -> {
                }
            }
        }

        /**
         * Used after the pre-chat form is filled. Its name, email and phone become `visitorInfo`,
         * which makes `configureChat` skip the built-in form. Its message replaces any messages in
         * the given information.
         */
        fun startChat(
            context: Context,
            chatInformation: ZendeskChatInformation,
            preChatForm: PreChatForm
        ) {
            goToChat(
                context,
                chatInformation.copy(
                    visitorInfo = VisitorInfo.builder()
                        .withName(preChatForm.name)
                        .withEmail(preChatForm.email)
                        .withPhoneNumber(preChatForm.phone)
                        .build(),
                    messages = preChatForm.message
                )
            )
        }

        /**
         * Sends in queue order, then empties the queue, so a later CONFIGURING or STARTED check
         * does not send the same text again.
         */
        private fun sendQueuedMessages() {
            queuedMessages.forEach {
                sendMessage(it)
            }
            queuedMessages.clear()
        }
    }

    /**
     * This is the only place `chatSessionStatus` gets set, although it is an instance method
     * writing companion state; the department name comes from string resources.
     */
    fun init(context: Context) {
        val department: String =
            context.resources.getString(R.string.chat_department_name)

        Chat.init(context, "YOUR_ZENDESK_CHAT_ACCOUNT_KEY")
        Logger.setLoggable(false)
        // Queued messages are flushed once a session is configuring and dropped when it ends
        Chat.providers()?.chatProvider()?.observeChatState(ObservationScope()) { cth ->
            chatSessionStatus = cth.chatSessionStatus
            when (cth.chatSessionStatus) {
                ChatSessionStatus.CONFIGURING -> {
                    sendQueuedMessages()
                }
                ChatSessionStatus.ENDED -> {
                    queuedMessages.clear()
                }
                else -> {

                }
            }
        }
        // Set after the observer is registered, with no callback, so a failure here is not
        // reported.
        Chat.providers()?.chatProvider()?.setDepartment(department, null)
    }
}
