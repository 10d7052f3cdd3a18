package ca.lorsazo.customer.services.push

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

class FirebaseCloudMessagingImpl(private val firebaseMessaging: FirebaseMessaging) :
    AndroidFirebaseCloudMessaging {
    companion object {
        const val TopicPrefix = "/topics/"
    }

    private val subscriptions = mutableMapOf<String, (Any) -> Unit>()

    override fun connect(channel: String, callback: (Any?) -> Unit) {
        // The callback is stored only after the topic subscription succeeds, and on the main
        // thread. A failed subscription registers nothing.
        firebaseMessaging.subscribeToTopic(channel).addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            subscriptions[channel] = callback
        }
    }

    override fun disconnect(channel: String) {
        subscriptions.remove(channel)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Topic messages carry a "from" of /topics/<channel>. A missing or unmatched sender is
        // dropped silently.
        message.from
            ?.removePrefix(TopicPrefix)
            ?.let(subscriptions::get)
            ?.invoke(message.data)
    }
}
