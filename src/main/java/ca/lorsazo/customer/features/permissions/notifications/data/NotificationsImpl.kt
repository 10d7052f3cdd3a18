/*
 * Reports whether the app's notification channels are usable, and registers the device's push
 * token with the backend. Every channel check goes through one helper that looks first at the
 * app-wide notification switch and then at the channel's importance. Live order updates also need
 * a stored opt-in and two channels. Token registration fetches the token from FirebaseMessaging
 * and passes it to the Adjust wrapper. When a customer id is present it also sends the pair to the
 * network layer and records an analytics event for the outcome.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.order.data.preferences.IOrderPreferences
import ca.lorsazo.customer.location.maps.toSingle
import ca.lorsazo.customer.services.adjust.AdjustWrapper
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

class NotificationsImpl(
    private val network: LegacyNetwork,
    private val analytics: Analytics,
    private val preferences: IOrderPreferences,
    private val notificationManager: NotificationManagerCompat,
    private val adjustWrapper: AdjustWrapper
) : Notifications {

    @SuppressLint("NewApi")
    private fun isChannelEnabled(channelId: String): Boolean {
        if (notificationManager.areNotificationsEnabled().not()) return false

        // A missing channel counts as enabled
        return notificationManager.getNotificationChannel(channelId)
            .toOption().fold(
                ifEmpty = { true },
                ifSome = { channel -> channel.importance > 0 }
            )
    }

    /**
     * Synchronous, unlike the live order check, because it needs no stored preference.
     */
    override fun isDeliveryUpdateEnabled(): Boolean =
        isChannelEnabled("delivery_notification_channel_staging")

    /**
     * True only if the stored opt-in is true and both the main and the minor update channels pass.
     * Because && short-circuits, the channels are only checked when the opt-in is true.
     */
    override fun isLiveOrderUpdateEnabled(): Single<Boolean> {
        return preferences.isLiveOrderUpdatesOptIn()
            .map { localToggle ->
                localToggle
                    && isChannelEnabled("ot_updates_channel_staging")
                    && isChannelEnabled("ot_updates__minor_channel_staging")
            }
    }

    override fun isMarketingEnabled(): Boolean =
        isChannelEnabled("marketing_notification_channel_staging")

    /**
     * Any error in the chain is swallowed by onErrorReturn, so callers always get Unit and learn
     * of failures only through analytics.
     */
    override fun registerPushToken(currentCustomerId: Option<String>): Single<Unit> =
        FirebaseMessaging.getInstance().token.toSingle()
            .map { token ->
                when (token) {
                    is Either.Right -> Either.Right(token.b)
                    is Either.Left -> Either.Left<String?>(null)
                }.toOption()
            }
            .flatMap { tokenOrNull ->
                if (tokenOrNull is Some) {
                    // Adjust receives the token even when no customer id is given.
                    adjustWrapper.setPushToken(tokenOrNull.t)
                }

                // Registration needs both a token and a customer id. If either is missing the
                // FetchFailed event is recorded, even when only the customer id is absent.
                tokenOrNull.flatMap { token -> currentCustomerId.map { customerId ->
                    Pair(customerId, token)
                } }.fold(
                    ifEmpty = {
                        analytics.trackEvent(GoogleTagManager.Debug.PushToken.FetchFailed)
                        Single.just(Unit)
                    },
                    ifSome = { (customerId, token) ->
                        network.registerPushToken(customerId, token)
                            .flatMap { response ->
                                when (response) {
                                    is Either.Right -> analytics.trackEvent(
                                        GoogleTagManager.Debug.PushToken.RegistrationSuccessful(customerId)
                                    )
                                    is Either.Left -> analytics.trackEvent(
                                        GoogleTagManager.Debug.PushToken.RegistrationFailed(customerId)
                                    )
                                }
                                // Both backend outcomes emit Unit, so a rejected registration
                                // shows up only as the RegistrationFailed event.
                                Single.just(Unit)
                            }
                    }
                )
            }
            .onErrorReturn {}
}
