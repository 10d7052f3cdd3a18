/*
 * Routes Firebase topic messages to callbacks kept per channel. connect parks a callback as
 * pending and moves it to the active map once the topic subscription succeeds. onMessageReceived
 * strips the topic prefix from the sender to find the callback and invoke it.
 */
package ca.lorsazo.customer.services.push

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.ConcurrentHashMap

class FirebaseCloudMessagingImpl(private val firebaseMessaging: FirebaseMessaging) :
    AndroidFirebaseCloudMessaging {
    companion object {
        const val TopicPrefix = "/topics/"
    }

    private val subscriptions = ConcurrentHashMap<String, (Any) -> Unit>()
    private val pendingSubscriptions = ConcurrentHashMap<String, (Any?) -> Unit>()

    override fun connect(channel: String, callback: (Any?) -> Unit) {
        pendingSubscriptions[channel] = callback
        firebaseMessaging.subscribeToTopic(channel).addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            // The two-argument remove moves the callback only if this exact one is still pending,
            // so a disconnect or a newer connect made in the meantime wins.
            if (pendingSubscriptions.remove(channel, callback)) {
                subscriptions[channel] = callback
            }
        }
    }

    override fun disconnect(channel: String) {
        pendingSubscriptions.remove(channel)
        subscriptions.remove(channel)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.from
            ?.removePrefix(TopicPrefix)
            ?.let(subscriptions::get)
            ?.invoke(message.data)
    }
}
