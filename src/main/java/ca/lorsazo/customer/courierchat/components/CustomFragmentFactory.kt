/*
 * Builds Sendbird channel fragments from a supplied factory function. It turns off reactions in
 * the loaded message payloads and passes the caller's arguments through.
 */
package ca.lorsazo.customer.courierchat.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory

class CustomFragmentFactory(
    val channelFragment: () -> ChannelFragment
) : UIKitFragmentFactory() {
    /**
     * Every channel URL gets a new fragment instance from channelFragment.
     */
    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment =
        ChannelFragment.Builder(channelUrl).let {
            // channelFragment is called for every new channel fragment, so the lambda should
            // return a fresh instance each time.
            it.withCustomFragment(channelFragment())
            it.withParams(
                MessageListParams().apply {
                    this.messagePayloadFilter = MessagePayloadFilter().apply {
                        // Messages for the list are fetched without reaction data.
                        includeReactions = false
                    }
                }
            )
            // Copies the incoming args into the builder's bundle before build, so they reach the
            // fragment.
            it.bundle.putAll(args)
            it.build()
        }
}
