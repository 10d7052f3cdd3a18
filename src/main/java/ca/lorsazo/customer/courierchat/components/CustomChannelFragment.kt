/*
 * Adjusts the Sendbird channel screen for this chat. It trims the long-press message menu to
 * whitelisted entries and installs Koin-injected header and input components when the module is
 * created. It changes the nickname style on other users' messages and swaps in
 * CustomMessageListAdapter once the channel is known. Each override starts from the base
 * fragment's default and then narrows or replaces it.
 */
package ca.lorsazo.customer.courierchat.components

import android.os.Bundle

import com.lorretor.lorsazo_android.R
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.vm.ChannelViewModel

import org.koin.android.ext.android.inject

class CustomChannelFragment : ChannelFragment() {
    /**
     * These are the menu keys kept for the user's own messages that were sent. Keys are string
     * resource IDs, matched against each DialogListItem key.
     */
    private val whiteListSuccessMenuItems =
        listOf(
            R.string.sb_text_channel_anchor_copy
        )

    /**
     * These keys are kept for own messages that failed to send, and also for any status other than
     * succeeded.
     */
    private val whiteListFailedMenuItems =
        listOf(
            R.string.sb_text_channel_anchor_retry,
            R.string.sb_text_button_cancel,
            R.string.sb_text_channel_anchor_delete
        )

    private val whiteListOtherMenuItems =
        listOf(
            R.string.sb_text_channel_anchor_copy
        )

    /**
     * Resolved lazily from Koin on first access, so a ChannelHeaderComponent binding must exist
     * before onCreateModule reads it.
     */
    private val headerComponent: ChannelHeaderComponent by inject()
    private val messageInputComponent: MessageInputComponent by inject()

    override fun makeMessageContextMenu(message: BaseMessage): List<DialogListItem> {
        // Starts from the base menu, so only entries it already offers can survive, and filtering
        // keeps their order. For example, a sent own message whose base menu holds copy, edit and
        // delete ends with copy alone.
        var list: MutableList<DialogListItem> = super.makeMessageContextMenu(message)

        val messageSendingStatus = message.sendingStatus
        when (MessageViewHolderFactory.getMessageType(message)) {
            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                list = when (messageSendingStatus) {
                    SendingStatus.SUCCEEDED -> {
                        list.filter {
                            whiteListSuccessMenuItems.contains(
                                it.key
                            )
                        }.toMutableList()
                    }
                    SendingStatus.FAILED -> {
                        list.filter {
                            whiteListFailedMenuItems.contains(
                                it.key
                            )
                        }.toMutableList()
                    }
                    else -> {
                        // Any status other than succeeded or failed is filtered with the
                        // failed-message whitelist as well.
                        list.filter {
                            whiteListFailedMenuItems.contains(
                                it.key
                            )
                        }.toMutableList()
                    }
                }
            }
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                list = list.filter {
                    whiteListOtherMenuItems.contains(
                        it.key
                    )
                }.toMutableList()
            }
            else -> {}
        }

        return list
    }

    override fun onBeforeReady(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {
        super.onBeforeReady(status, module, viewModel)
        // The adapter needs a GroupChannel, so it is replaced only when the view model already
        // holds one. Otherwise the default adapter stays.
        viewModel.channel?.let { module.messageListComponent.setAdapter(
            CustomMessageListAdapter(
                it
            )
        ) }
    }

    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        super.onConfigureParams(module, args)
        // This runs after the base call, so these values override the ones the base params set for
        // other users' nicknames.
        module.messageListComponent.params.messageUIConfig.otherNicknameTextUIConfig.apply {
            textSize = 0
            customFontRes = 0
        }
    }

    override fun onCreateModule(args: Bundle): ChannelModule {
        val module = super.onCreateModule(args)
        // Replaces the default header and input with the injected instances before the module is
        // returned.
        module.headerComponent = headerComponent
        module.inputComponent = messageInputComponent

        return module
    }
}
