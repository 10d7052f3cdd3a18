/*
 * Keeps the device's Firebase push token in step with Sendbird as the chat connection changes. On
 * connect it fetches the current FCM token and registers it. On disconnect it deregisters that
 * token and deletes it from Firebase, and it also unregisters all of the user's push tokens, after
 * which the UI kit is disconnected. Companion functions handle the asynchronous results: they
 * report any SendbirdException and log with the owning instance's tag. An error never stops the
 * chain, so the disconnect still runs when unregistering all tokens fails.
 */
package ca.lorsazo.customer.courier.chat.engine

import ca.lorsazo.customer.courier.chat.api.engine.ICourierChatDelegate
import ca.lorsazo.customer.courier.chat.core.reportErrorMessage
import ca.lorsazo.customer.courier.chat.core.taggedError
import ca.lorsazo.customer.logging.logs.Timber

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.uikit.SendbirdUIKit

internal class CourierChatSendbirdInitDelegate : ICourierChatDelegate {

    /**
     * Built from the runtime class's simple name, which the companion callbacks read through the
     * instance they are passed.
     */
    private val logTag = "${this::class.java.simpleName}"

    companion object {
        /**
         * Called from the register completion callback. A non-null exception is reported, and a
         * PENDING status is only logged as a warning; nothing here retries the registration.
         */
        private fun registerFcmTokenResult(
            delegate: CourierChatSendbirdInitDelegate,
            pushTokenRegistrationStatus: PushTokenRegistrationStatus?,
            sendbirdException: SendbirdException?
        ) {
            sendbirdException?.let {
                reportErrorMessage(it, "Send bird FCM token registration error")
            }
            if (pushTokenRegistrationStatus == PushTokenRegistrationStatus.PENDING) {
                Timber.w("${delegate.logTag} Send bird FCM token pending")
            }
        }

        private fun deRegisterFcmTokenResult(sendbirdException: SendbirdException?) {
            sendbirdException?.let {
                reportErrorMessage(it, "Send bird FCM token deregistration error")
            }
        }

        /**
         * Runs after unregistering all tokens. The UI kit disconnect is issued whether or not the
         * exception is null, so a failed unregister still ends the session.
         */
        private fun deRegisterAllPushTokensResult(delegate: CourierChatSendbirdInitDelegate, sendbirdException: SendbirdException?) {
            val disconnectError: DisconnectHandler? = DisconnectHandler { deRegisterAllPushTokensDisconnected(delegate) }

            sendbirdException?.let {
                reportErrorMessage(it, "Send bird FCM token deregister All error")
            }

            SendbirdUIKit.disconnect(disconnectError)
        }

        private fun deRegisterAllPushTokensDisconnected(delegate: CourierChatSendbirdInitDelegate) {
            Timber.w("${delegate.logTag} Send bird disconnected")
        }
    }

    override fun onInitialized() {

    }

    override fun onConnected() {
        updateFCMTokenState(FCMTokenSendbirdState.Register)
    }

    override fun onDisconnect() {
        Timber.w("${logTag} Send bird unregister all push tokens.")
        // The token fetch is asynchronous, so this single-token deregister is not ordered before
        // the unregister-all request started on the next line.
        updateFCMTokenState(FCMTokenSendbirdState.Deregister)
        deRegisterAllPushTokens()
    }

    override fun onError(message: String?) {
        Timber.e(taggedError("Send bird not connect, cause: $message."))
    }

    override fun onUserInfoUpdated() {
        Timber.w("${logTag} Send bird updated user info.")
    }

    private fun deRegisterAllPushTokens() {
        Timber.w("${logTag} Send bird deregister all push tokens.")
        val unregisterAllPushTokenHandler: CompletionHandler? = CompletionHandler { deRegisterAllPushTokensResult(this, it) }

        SendbirdChat.unregisterPushTokenAll(unregisterAllPushTokenHandler)
    }

    // Fetches the current FCM token and registers or deregisters it with Sendbird
    private fun updateFCMTokenState(fcmPushTokenState: FCMTokenSendbirdState) {
        // Only a success listener is attached, and it runs on the main thread. A failed fetch or a
        // null token leaves Sendbird untouched.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { token: String? ->
            if (token != null) {
                when (fcmPushTokenState) {
                    is FCMTokenSendbirdState.Register -> registerFCMToken(token)
                    is FCMTokenSendbirdState.Deregister -> deRegisterFCMToken(token)
                    is FCMTokenSendbirdState.Pending -> registerFCMToken(token)
                }
            }
        }
    }

    private fun registerFCMToken(fcmToken: String) {
        SendbirdChat.registerPushToken(
            fcmToken,
            { sendBirdPushToken: PushTokenRegistrationStatus?, sendbirdException: SendbirdException? ->
                registerFcmTokenResult(this, sendBirdPushToken, sendbirdException)
            }
        )
    }

    private fun deRegisterFCMToken(fcmToken: String) {
        Timber.w("${logTag} Send bird deregister push token.")
        SendbirdChat.unregisterPushToken(
            fcmToken,
            { sendbirdException: SendbirdException? ->
                deRegisterFcmTokenResult(
                    sendbirdException
                )
            }
        )

        // Issued right after the unregister request rather than from its callback, so it does not
        // wait for Sendbird's answer.
        FirebaseMessaging.getInstance().deleteToken()
    }
}
