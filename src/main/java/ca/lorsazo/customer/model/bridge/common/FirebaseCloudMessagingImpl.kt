/*
 * Routes Firebase topic messages to per-channel callbacks. connect first stores a callback as
 * pending and makes it active only once the topic subscription succeeds. onMessageReceived strips
 * the topic prefix from the sender and passes the message data to the active callback.
 */
package ca.lorsazo.customer.model.bridge.common

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.ConcurrentHashMap

class FirebaseCloudMessagingImpl(
    private val firebaseMessaging: FirebaseMessaging
) : AndroidFirebaseCloudMessaging {

    private val subscriptions = ConcurrentHashMap<String, (Any?) -> Unit>()
    private val pendingSubscriptions = ConcurrentHashMap<String, (Any?) -> Unit>()

    override fun connect(channel: String, callback: (Any?) -> Unit) {
        pendingSubscriptions[channel] = callback
        firebaseMessaging.subscribeToTopic(channel).addOnSuccessListener {
            // This two-argument remove succeeds only while this same callback is still pending. A
            // disconnect, or a newer connect, made before the subscription succeeds therefore
            // keeps this callback from becoming active.
            if (pendingSubscriptions.remove(channel, callback)) {
                subscriptions[channel] = callback
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val channel: String? = remoteMessage.from
            ?.removePrefix(TopicPrefix)

        channel?.let(subscriptions::get)?.invoke(remoteMessage.data)
    }

    override fun disconnect(channel: String) {
        pendingSubscriptions.remove(channel)
        subscriptions.remove(channel)
    }

    companion object {
        const val TopicPrefix = "/topics/"
    }
}
