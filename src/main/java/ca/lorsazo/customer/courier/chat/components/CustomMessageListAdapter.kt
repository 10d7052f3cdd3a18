/*
 * Shows channel messages with the base Sendbird list adapter, built from fixed list UI params and
 * the global channel configs. It hides the profile container of every bound message row that has
 * one.
 */
package ca.lorsazo.customer.courier.chat.components

import android.view.View
import android.widget.ImageView

import com.sendbird.android.channel.GroupChannel
import ca.lorsazo.customer.courier.chat.concrete.R
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.UIKitConfig

internal class CustomMessageListAdapter(channel: GroupChannel) :
    MessageListAdapter(
        channel,
        MessageListUIParams(
            1,
            true,
            true,
            false,
            true,
            UIKitConfig.groupChannelConfig,
            UIKitConfig.openChannelConfig
        )
    ) {

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs after the base binding on each bind, so rows recycled by the list are hidden
        // again.
        holder.itemView.findViewById<ImageView>(com.sendbird.uikit.R.id.sb_group_user_profile_container)?.visibility =
            View.GONE
    }

}
