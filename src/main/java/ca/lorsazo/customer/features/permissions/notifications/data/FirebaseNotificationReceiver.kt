/*
 * Routes incoming push messages and refreshed push tokens for the Firebase messaging service.
 * Braze gets each message first. If Braze does not handle it, a payload with a "sendbird" data key
 * goes to the sendbird-qualified builder, and any other payload goes to the default builder, which
 * shows it only for three actions. A new token is registered against every login id the
 * preferences emit. That registration subscription is kept in the companion object and in the
 * app-wide disposable, so a later token replaces the earlier one.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Either
import arrow.core.tap
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class FirebaseNotificationReceiver : FirebaseMessagingService() {

    private val notificationBuilder: NotificationBuilder by inject(named(NotificationBuilderImpl.DI_NAME))
    private val sendbirdNotificationBuilder: NotificationBuilder by inject(named("sendbird_courierchat"))
    private val legacyNetwork: LegacyNetwork by inject()
    private val preferences: IAuthenticationPreferences by inject()
    private val appDisposable: CompositeDisposable by inject(Names.applicationDisposable)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A true result means Braze consumed the message, so neither builder sees it.
        val brazeRemoteMessageWasHandled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
        if (!brazeRemoteMessageWasHandled) {
            if (remoteMessage.data.containsKey("sendbird")) {
                val info = sendbirdNotificationBuilder.fetchNotificationInfo(remoteMessage)
                // The tap body runs only for Some, so a payload the builder cannot parse produces
                // no notification.
                info.tap {
                    sendbirdNotificationBuilder.showNotification(this, it)
                }
            } else {
                val info = notificationBuilder.fetchNotificationInfo(remoteMessage)
                info.tap {
                    // Only these three actions reach the notification shade; any other parsed
                    // action is logged and dropped.
                    when (it.action) {
                        OpenAction.ORDER_TRACKER,
                        OpenAction.RESTAURANT_LIST,
                        OpenAction.COURIER_CHAT,
                        -> {
                            notificationBuilder.showNotification(this, it)
                        }
                        else -> {
                            Timber.d("Ignoring $it notification")
                        }
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The field sits in the companion object so it outlives this service instance, and
        // removing it from the composite disposes the older subscription so that only the newest
        // token keeps being registered.
        tokenRegistration?.let { appDisposable.remove(it) }
        val registration = preferences
            .loginId
            .flatten()
            .switchMapSingle {
                legacyNetwork.registerPushToken(it, token)
            }
            .subscribe {
                when (it) {
                    is Either.Right -> Timber.d("Successfully registered token")
                    is Either.Left -> Timber.e("Error while registering new token: ${it.a}")
                }
            }
        tokenRegistration = registration
        // Holding the subscription in the application-scoped composite keeps it running after this
        // service is destroyed.
        appDisposable += registration
    }

    companion object {
        private var tokenRegistration: Disposable? = null
    }
}
