/*
 * Logs a Sendbird failure through Timber with a courier-chat tag, using the caller's fallback text
 * when the exception has no message.
 */
package ca.lorsazo.customer.courier.chat.core

import ca.lorsazo.customer.logging.logs.Timber
import com.sendbird.android.exception.SendbirdException

internal fun reportErrorMessage(exception: SendbirdException, genericErrorMessage: String) {
    Timber.e(taggedError(exception.message ?: genericErrorMessage))
}

internal fun taggedError(message: String): String {
    return "[COURIER-CHAT] Error " + message
}
