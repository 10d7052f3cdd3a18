/*
 * Gives the UI kit the app id and user identity from the chat arguments, plus an init handler that
 * carries the callback to run after initialization.
 */
package ca.lorsazo.customer.courierchat.engine

import ca.lorsazo.customer.courierchat.api.engine.CourierChatArgs

import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

class SendbirdUIKitConcreteAdapter(
    private val args: CourierChatArgs,
    private val onInitialized: () -> Unit
) :
    SendbirdUIKitAdapter {
    override fun getInitResultHandler() = InitResultConcreteHandler(args, onInitialized)
    override fun getUserInfo() = SendbirdUserInfo(args)
    override fun getAccessToken(): String = "YOUR_SENDBIRD_ACCESS_TOKEN"
    override fun getAppId(): String = args.appId
}
