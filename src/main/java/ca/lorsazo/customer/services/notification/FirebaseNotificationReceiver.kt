/*
 * Handles Firebase push tokens and incoming push messages. A new token is registered with the
 * legacy network for each login id that preferences emit. A message is given to Braze first, and
 * only messages Braze does not handle are parsed by the notification builder. Only order tracker
 * actions are shown. The companion field holds the current registration across service instances,
 * so each new token cancels the registration that came before it.
 */
package ca.lorsazo.customer.services.notification

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.koin.Names
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import timber.log.Timber

class FirebaseNotificationReceiver : FirebaseMessagingService() {

    private val notificationBuilder: NotificationBuilder by inject()
    private val legacyNetwork: LegacyNetwork by inject()
    private val preferences: Preferences by inject()

    private val appDisposable: CompositeDisposable by inject(Names.applicationDisposable)

    override fun onNewToken(token: String) {
        // Removing the registration from the CompositeDisposable also disposes it, so an earlier
        // token stops registering once a newer one arrives.
        tokenRegistration?.let { appDisposable.remove(it) }
        val disposable = preferences.loginId
            .flatten()
            .switchMapSingle { legacyNetwork.registerPushToken(it, token) }
            .subscribe { result ->
                result.fold(
                    ifLeft = { Timber.e("Error while registering new token: $it") },
                    ifRight = { Timber.d("Successfully registered token") }
                )
            }

        tokenRegistration = disposable
        // The subscription is held in the injected composite rather than tied to this service, so
        // it keeps running after the callback returns.
        appDisposable += disposable
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // handleBrazeRemoteMessage returns true when it consumed the message, and then the app
        // builds no notification of its own.
        if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            with(notificationBuilder) {
                fetchNotificationInfo(remoteMessage).ifPresent {
                    when (it.action) {
                        OpenAction.ORDER_TRACKER -> showOrderTrackerNotification(this@FirebaseNotificationReceiver, it)
                        else -> Timber.d("Ignoring $it notification")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Static, so it is shared by all instances of this service, and onNewToken can cancel a
         * registration started by an earlier instance.
         */
        private var tokenRegistration: Disposable? = null
    }
}
