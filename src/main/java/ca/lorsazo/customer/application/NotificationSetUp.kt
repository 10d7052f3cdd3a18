/*
 * Builds four Android notification channels, each with its own id, a user-visible name from string
 * resources and an importance level. setUpAppNotificationChannels registers them with the system
 * NotificationManager in one call, then deletes one default channel by its fixed id. The private
 * getters only construct channel objects, and nothing is registered until that method runs. The
 * system keys channels by id, so changing an id adds a new channel. Once a channel exists, the
 * system generally keeps its sound and importance settings even if this code changes them.
 */
package ca.lorsazo.customer.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.media.AudioAttributes
import ca.lorsazo.customer.uikit.extensions.getSoundUri
import com.lorretor.lorsazo_android.R

class NotificationSetUp(private val application: Application) {

    private fun getMarketingUpdatesChannel(): NotificationChannel {
        val marketingUpdates = NotificationChannel(
            "marketing_updates_channel",
            application.getString(R.string.push_channel_marketing),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        return marketingUpdates
    }

    private fun getMinorOrderUpdatesChannel(): NotificationChannel {
        val minorOrderUpdates = NotificationChannel(
            "minor_order_updates_channel",
            application.getString(R.string.npas_live_updates_toggle_minor),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setBypassDnd(false)
            enableLights(false)
            // Passing null for both the sound and its attributes removes any sound from this
            // channel.
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
        }
        return minorOrderUpdates
    }

    private fun getNotificationDeliveryChannel(): NotificationChannel {
        val notificationDelivery = NotificationChannel(
            "delivery_channel",
            application.getString(R.string.push_channel_delivery),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setBypassDnd(false)
            enableLights(false)
            enableVibration(true)
            setShowBadge(false)
        }
        return notificationDelivery
    }

    private fun getOrderUpdatesChannel(): NotificationChannel {
        val orderUpdates = NotificationChannel(
            "order_updates_channel",
            application.getString(R.string.npas_live_updates_toggle),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setBypassDnd(false)
            enableLights(true)
            // The colour takes effect only because lights are enabled on the line above.
            lightColor = Color.RED
            enableVibration(false)
            // A custom channel sound needs AudioAttributes, and here the usage and content type
            // are given as raw integer constants.
            val audioAttributes = AudioAttributes.Builder().setUsage(6).setContentType(4).build()
            setSound(application.getSoundUri(R.raw.skip_sound), audioAttributes)
            setShowBadge(false)
        }
        return orderUpdates
    }

    fun setUpAppNotificationChannels() {
        // getSystemService may return null, and the safe call below then skips all channel setup
        // without any error.
        val notificationManager = application.getSystemService(NotificationManager::class.java)

        notificationManager?.run {
            // Registering an id that already exists does not create a duplicate channel, so this
            // can run on every start.
            createNotificationChannels(
                listOf(
                    getNotificationDeliveryChannel(),
                    getOrderUpdatesChannel(),
                    getMinorOrderUpdatesChannel(),
                    getMarketingUpdatesChannel(),
                )
            )

            // Remove Braze's default notification channel
            notificationChannels
                .filter { it.id == "com_braze_default_notification_channel" }
                .forEach {  defaultchannel ->
                    deleteNotificationChannel(defaultchannel.id)
                }
        }
    }

}
