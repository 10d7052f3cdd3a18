/*
 * Android messaging contract that adds a hook for delivering each received push message.
 */
package ca.lorsazo.customer.model.bridge.common

import com.google.firebase.messaging.RemoteMessage

import common.platform.FirebaseCloudMessaging

interface AndroidFirebaseCloudMessaging : FirebaseCloudMessaging {

    fun onMessageReceived(remoteMessage: RemoteMessage)
}
