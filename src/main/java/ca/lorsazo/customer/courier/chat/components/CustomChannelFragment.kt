/*
 * Customizes the Sendbird channel screen for courier chat. It cuts each message's context menu
 * down to whitelisted actions, chosen by who sent the message and by its sending status. On attach
 * it logs a chat view event and a join event, both keyed by the channel URL read as an integer.
 * Through hooks of the base fragment it installs injected header and input components in the
 * module, adjusts other users' nickname style in the list params, and sets a custom message list
 * adapter once a channel is loaded.
 */
package ca.lorsazo.customer.courier.chat.components

import android.content.Context
import android.os.Bundle

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.courier.chat.concrete.R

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
import com.sendbird.uikit.modules.components.MessageListComponent
import com.sendbird.uikit.vm.ChannelViewModel

import org.koin.android.ext.android.inject

internal class CustomChannelFragment : ChannelFragment() {
    // String resource ids of the context menu items that are kept
    private val whiteListSuccessMenuItems = listOf(R.string.sb_text_channel_anchor_copy);
    /**
     * Any sending status other than SUCCEEDED, such as a pending one, also uses this list.
     */
    private val whiteListFailedMenuItems =
        listOf(R.string.sb_text_channel_anchor_retry, R.string.sb_text_button_cancel, R.string.sb_text_channel_anchor_delete)
    private val whiteListOtherMenuItems = listOf(R.string.sb_text_channel_anchor_copy);

    /**
     * Resolved lazily from Koin on first use, so a missing definition only fails when
     * onCreateModule reads it.
     */
    private val headerComponent: ChannelHeaderComponent by inject()
    private val messageInputComponent: MessageInputComponent by inject()
    private val analytics: Analytics by inject()

    /**
     * Filters the base menu while keeping its order, and returns it unchanged for message types
     * other than a user message of mine or of another user. Example: a succeeded own message whose
     * base menu holds copy, edit and delete keeps only copy.
     */
    override fun makeMessageContextMenu(message: BaseMessage): List<DialogListItem> {
        var menuList: List<DialogListItem> = super.makeMessageContextMenu(message)
        val sendingStatus = message.sendingStatus
        when (MessageViewHolderFactory.getMessageType(message)) {
            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                val whiteList = when (sendingStatus) {
                    SendingStatus.SUCCEEDED -> whiteListSuccessMenuItems
                    SendingStatus.FAILED -> whiteListFailedMenuItems
                    else -> whiteListFailedMenuItems
                }
                menuList = menuList.filter {
                    whiteList
                        .contains(it.key)
                }.toMutableList()
            }
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                menuList = menuList.filter { whiteListOtherMenuItems.contains(it.key) }
                    .toMutableList()
            }
            else -> {}
        }
        return menuList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // channelUrl must parse as an Int; otherwise toInt throws NumberFormatException and
        // neither event is logged.
        analytics.trackEvent(GoogleTagManager.View.SendBirdChat(channelUrl.toInt()))
        analytics.trackEvent(GoogleTagManager.Engagement.CustomerJoinChat(channelUrl.toInt()))
    }

    override fun onCreateModule(args: Bundle): ChannelModule =
        super.onCreateModule(args).apply {
            headerComponent = this@CustomChannelFragment.headerComponent
            inputComponent = this@CustomChannelFragment.messageInputComponent
        }

    override fun onBeforeReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: ChannelViewModel
    ) {
        super.onBeforeReady(status, module, viewModel)

        // With no loaded channel, the adapter is not replaced.
        viewModel.channel?.also {
            // Use the custom adapter for the message list
            (module.messageListComponent as MessageListComponent).setAdapter(
                CustomMessageListAdapter(
                    it
                )
            )
        }
    }

    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        super.onConfigureParams(module, args)
        // Both casts throw ClassCastException if the module holds another list component or params
        // type.
        val params = ((module.messageListComponent as MessageListComponent).params as MessageListComponent.Params)
        // Zero the text size and custom font of other users' nicknames
        params.messageUIConfig.otherNicknameTextUIConfig.let {
            it.textSize = 0
            it.customFontRes = 0

        }

    }
}
