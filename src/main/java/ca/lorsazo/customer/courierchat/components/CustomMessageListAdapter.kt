/*
 * Binds each message with the default adapter logic, then hides the profile image in every row
 * that contains one.
 */
package ca.lorsazo.customer.courierchat.components

import android.view.View
import android.widget.ImageView

import ca.lorsazo.customer.courierchat.concrete.R

import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

class CustomMessageListAdapter(channel: GroupChannel) : MessageListAdapter(channel) {
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Runs after every bind because holders are recycled. Rows without an ivProfileView are
        // left as they are.
        holder.itemView?.findViewById<ImageView?>(R.id.ivProfileView)?.apply {
            visibility = View.GONE
        }
    }
}
