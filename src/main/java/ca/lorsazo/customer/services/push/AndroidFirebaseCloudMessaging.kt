/*
 * Adds a hook to the platform messaging contract that receives incoming Firebase remote messages.
 */
package ca.lorsazo.customer.services.push

import com.google.firebase.messaging.RemoteMessage

import common.platform.FirebaseCloudMessaging

interface AndroidFirebaseCloudMessaging : FirebaseCloudMessaging {
    fun onMessageReceived(message: RemoteMessage)
}
