package ca.lorsazo.customer.services

import android.annotation.SuppressLint
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Single
import arrow.core.Either

/**
 * Class that manages registering device's push notification (FCM) token to the backend server.
 */
class NotificationsImpl(
    private val network: LegacyNetwork,
    private val analytics: Analytics,
    private val firebase: FirebaseInstanceId,
    private val notificationManager: NotificationManagerCompat,
    private val adjustWrapper: AdjustWrapper
) : Notifications {

    /**
     * Register FCM token with the backend server. This is non-blocking. Errors are managed via
     * Analytics events and never propagated.
     *
     * @return a successful emission once the token registration has been attempted.
     */
    override fun registerPushToken(currentCustomerId: Option<String>): Single<Unit> {
        // Any error in the chain is swallowed by onErrorReturn, so the returned Single always
        // emits Unit.
        return firebase.instanceId
            .toSingle()
            .map<Option<String>> {
                // A missing token becomes an empty Option instead of an error.
                it.map { it.token }.toOption()
            }
            .flatMap { pushToken ->

                pushToken.ifPresent { adjustWrapper.setPushToken(it) }

                // Backend registration needs both token and customer id. If either is missing,
                // FetchFailed is tracked, even when the token was fetched but there is no customer
                // id.
                tupled(pushToken, currentCustomerId).fold({
                    analytics.trackGTMEvent(GoogleTagManager.Debug.PushToken.FetchFailed)

                    Single.just(Unit)
                }, { (token, customerId) ->
                    network.registerPushToken(customerId, token).flatMap { result ->
                        when (result) {
                            is Either.Right -> {
                                analytics.trackGTMEvent(GoogleTagManager.Debug.PushToken.RegistrationSuccessful(customerId))
                            }

                            is Either.Left -> {
                                analytics.trackGTMEvent(GoogleTagManager.Debug.PushToken.RegistrationFailed(customerId))
                            }
                        }
                        // Both outcomes emit Unit, so callers never see a registration failure.
                        Single.just(Unit)
                    }
                })
            }
            .onErrorReturn { Unit }
    }
    override fun isMarketingEnabled(): Boolean {
        // This id must match the channel id registered with the system.
        return isChannelEnabled("marketing_notification_channel")
    }
    override fun isOrderUpdateEnabled(): Boolean {
        return isChannelEnabled("delivery_notification_channel")
    }

    /**
     * NotificationChannel.importance needs API 26. The compat call returns null on older versions,
     * which the fallback below treats as enabled.
     */
    @SuppressLint("NewApi")
    private fun isChannelEnabled(channelId: String): Boolean {
        // A channel that cannot be found counts as enabled. Only importance NONE mutes it.
        return when {
            // check that everything is enabled already
            notificationManager.areNotificationsEnabled() -> {
                // check that the specific channel has not been muted by the user
                val channelEnabled = notificationManager.getNotificationChannel(channelId)
                    .toOption()
                    .map { it.importance > NotificationManager.IMPORTANCE_NONE }
                    .getOrElse { true }
                // user was ok with the whole chain of interactions, they must want notifications
                channelEnabled
            }

            else -> {
                // notifications are disabled for the app, so they do not want notifications
                false
            }
        }
    }
}
