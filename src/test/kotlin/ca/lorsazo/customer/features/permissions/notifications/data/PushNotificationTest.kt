package ca.lorsazo.customer.features.permissions.notifications.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** A push message as Firebase hands it to the manifest's messaging service: the notification it shows and what a tap opens. */
@RunWith(AppHostTestRunner::class)
class PushNotificationTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `an order update push shows its notification, which opens the app's launcher with the order`() {
        AppHost.useStandIn(server)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FirebaseNotificationReceiver::class.java).create().get()

        service.onMessageReceived(message("title" to "Order 1234", "body" to "Your food is on its way", "action" to "ORDER_TRACKER", "extra" to "1234"))
        // an action the app does not open is not shown
        service.onMessageReceived(message("title" to "Hello", "body" to "News", "action" to "SOMETHING_ELSE"))

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Order 1234", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your food is on its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, opens.component)
        assertEquals("ORDER_TRACKER", opens.getStringExtra("action"))
        assertEquals("1234", opens.getStringExtra("extra"))
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
    }

    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("customer@fcm.googleapis.com").setData(mapOf(*data)).build()
}
