/*
 * Registers the app's four notification channels with the system, then removes the Braze SDK's
 * default channel. Each channel is built fresh by a private property getter that reads its visible
 * name from string resources. The channels are only assembled when setUpAppNotificationChannels
 * runs. Importance ranges from low for minor order updates to high for delivery and order updates,
 * and only order updates get a custom sound.
 */
package ca.lorsazo.customer.features.notificationsettings.setup

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import ca.lorsazo.customer.uikit.extensions.getSoundUri
import com.lorretor.lorsazo_android.R

class NotificationSetUp(private val application: Application) {

    /**
     * Marketing keeps default importance, sets no description, and leaves sound, vibration and
     * lights at system defaults.
     */
    private val marketingUpdatesChannel: NotificationChannel
        get() {
            val channel = NotificationChannel(
                "marketing_updates",
                application.getString(R.string.push_channel_marketing),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            return channel
        }

    /**
     * Low importance with vibration and lights off keeps minor updates quiet; the description
     * simply repeats the name.
     */
    private val minorOrderUpdatesChannel: NotificationChannel
        get() {
            val name = application.getString(R.string.notification_settings_live_updates_toggle_minor)
            val channel = NotificationChannel("minor_order_updates", name, NotificationManager.IMPORTANCE_LOW)

            channel.description = name
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            return channel
        }

    private val notificationDeliveryChannel: NotificationChannel
        get() {
            val name = application.getString(R.string.push_channel_delivery)
            val channel = NotificationChannel("notification_delivery", name, NotificationManager.IMPORTANCE_HIGH)

            channel.description = name
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            return channel
        }

    /**
     * The custom sound comes from a raw resource, and its ringtone usage attributes decide how the
     * system plays it.
     */
    private val orderUpdatesChannel: NotificationChannel
        get() {
            val name = application.getString(R.string.notification_settings_live_updates_toggle)
            val channel = NotificationChannel("order_updates", name, NotificationManager.IMPORTANCE_HIGH)

            channel.description = name
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.setSound(application.getSoundUri(R.raw.skip_sound), AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            return channel
        }

    fun setUpAppNotificationChannels() {
        // If getSystemService returns null, nothing is created or deleted.
        application.getSystemService(NotificationManager::class.java)?.let { notificationManager ->
            notificationManager.createNotificationChannels(listOf(
                notificationDeliveryChannel,
                orderUpdatesChannel,
                minorOrderUpdatesChannel,
                marketingUpdatesChannel,
            ))
            // Remove the default channel created by the Braze SDK
            notificationManager.notificationChannels.filter {
                // Filtering the current channel list means the delete runs only when that channel
                // exists.
                it.id == "com_braze_default_notification_channel"
            }.forEach {
                notificationManager.deleteNotificationChannel(it.id)
            }
        }
    }
}
