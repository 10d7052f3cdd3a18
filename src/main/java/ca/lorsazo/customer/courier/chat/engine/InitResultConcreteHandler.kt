/*
 * Forwards Sendbird init results to the chat delegate from the initial args. On success the
 * delegate is told first and then the supplied callback runs. On failure the exception message
 * goes to the delegate before the error is reported.
 */
package ca.lorsazo.customer.courier.chat.engine

import ca.lorsazo.customer.courier.chat.api.engine.CourierChatInitialArgs
import ca.lorsazo.customer.courier.chat.core.reportErrorMessage

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

internal class InitResultConcreteHandler(
    private val args: CourierChatInitialArgs,
    private val onInitialized: () -> Unit
) : InitResultHandler {
    override fun onMigrationStarted() {}

    override fun onInitFailed(sendbirdException: SendbirdException) {
        args.delegate.onError(sendbirdException.message)
        reportErrorMessage(sendbirdException, "onInitFailed")
    }

    override fun onInitSucceed() {
        args.delegate.onInitialized()
        onInitialized.invoke()
    }
}
