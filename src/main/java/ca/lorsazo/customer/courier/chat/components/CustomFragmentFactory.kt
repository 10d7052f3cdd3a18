package ca.lorsazo.customer.courier.chat.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory

internal class CustomFragmentFactory(
    private val channelFragment: () -> ChannelFragment,
) : UIKitFragmentFactory() {
    /**
     * Every channel fragment built here is a new instance from channelFragment, with the new args
     * attached.
     */
    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment {
        return ChannelFragment.Builder(channelUrl).setCustomFragment(channelFragment()).apply {
            withArguments(args)
        }.build()
    }
}
