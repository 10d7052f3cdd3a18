/*
 * Replaces the channel header with a custom layout. Its title follows the channel, and its back
 * button triggers the base left-button handling. onCreateView stores the inflated root, which
 * notifyChannelChanged then uses to rewrite the title. Channel changes that arrive before the view
 * exists update nothing here.
 */
package ca.lorsazo.customer.courierchat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import ca.lorsazo.customer.courierchat.concrete.R

import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.utils.ChannelUtils

class CustomHeaderComponent : ChannelHeaderComponent() {
    /**
     * Assigned in onCreateView and null until then.
     */
    private var parentView: View? = null

    override fun notifyChannelChanged(channel: GroupChannel) {
        super.notifyChannelChanged(channel)

        parentView?.let {
            // The title text comes from ChannelUtils for the given channel and is rewritten on
            // every change.
            it.findViewById<TextView>(R.id.title).text = ChannelUtils.makeTitleText(
                it.context,
                channel
            )
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        parentView = inflater.inflate(R.layout.custom_header, parent, false)
        parentView?.apply {
            findViewById<Button>(R.id.backButton).setOnClickListener {
                // Here this is the inflated root view, which is passed to the base click handler.
                onLeftButtonClicked(this)
            }
        }
        // Not null here, since it was assigned just above.
        return parentView!!
    }
}
