// Stand-in for the Sendbird UIKit's UIKitConfig (the UIKit is served by no registry here): the app-wide channel
// configurations.
package com.sendbird.uikit.model.configurations

object UIKitConfig {
    @JvmStatic
    val groupChannelConfig: ChannelConfig = ChannelConfig()

    @JvmStatic
    val openChannelConfig: OpenChannelConfig = OpenChannelConfig()
}
