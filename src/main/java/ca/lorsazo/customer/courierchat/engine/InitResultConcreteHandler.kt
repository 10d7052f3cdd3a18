/*
 * Passes the UI kit's initialization result to the delegate and, on success, runs the callback
 * that CourierChatEngine uses to connect.
 */
package ca.lorsazo.customer.courierchat.engine

import ca.lorsazo.customer.courierchat.api.engine.CourierChatArgs

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

class InitResultConcreteHandler(
    private val args: CourierChatArgs,
    private val onInitialized: () -> Unit
) : InitResultHandler {
    override fun onInitSucceed() {
        args.delegate?.onInitialized()
        // This runs after the delegate is notified, so onInitialized always comes before any
        // onConnected.
        onInitialized()
    }

    override fun onInitFailed(e: SendbirdException) {
        args.delegate?.onError(e.message)
    }

    override fun onMigrationStarted() {}
}
