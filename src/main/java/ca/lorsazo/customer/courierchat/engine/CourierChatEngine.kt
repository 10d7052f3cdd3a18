/*
 * Starts the Sendbird UI kit, then connects the user, and reports each outcome to the optional
 * delegate in the arguments. The connect step runs inside the adapter's init callback, so it only
 * happens after initialization succeeds. Updating the nickname is a separate call that reports to
 * its own delegate.
 */
package ca.lorsazo.customer.courierchat.engine

import ca.lorsazo.customer.courierchat.api.engine.CourierChatArgs
import ca.lorsazo.customer.courierchat.api.engine.ICourierChatDelegate
import ca.lorsazo.customer.courierchat.api.engine.ICourierChatEngine

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.uikit.SendbirdUIKit

class CourierChatEngine : ICourierChatEngine {

    override fun initSDK(args: CourierChatArgs) {
        // This lambda is the onInitialized callback. InitResultConcreteHandler calls it after
        // notifying the delegate, so a failed init never connects.
        SendbirdUIKit.init(SendbirdUIKitConcreteAdapter(args) {
            connect(args)
        }, args.context)
    }

    override fun updateUserInfo(
        nickname: String,
        delegate: ICourierChatDelegate?
    ) {
        SendbirdChat.updateCurrentUserInfo(
            UserUpdateParams().also { params ->
                params.nickname = nickname
            },
            CompletionHandler { e ->
                e?.let {
                    delegate?.onError(it.message)
                } ?: run {
                    delegate?.onUserInfoUpdated()
                }
            }
        )
    }

    private fun connect(args: CourierChatArgs) {
        SendbirdUIKit.connect(ConnectHandler { _, e ->
            e?.let {
                args.delegate?.onError(it.message)
            } ?: run {
                args.delegate?.onConnected()
            }
        })
    }
}
