package ca.lorsazo.customer.features.permissions.notifications.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** The manifest's messaging service: a push message's notification and what a tap opens; a new device token registered. */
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

    @Test
    fun `a new push token is registered on the server for the logged-in customer`() {
        val (customer, token) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        AppHost.useStandIn(server)
        // the customer's login as the app keeps it after logging in
        GlobalContext.get().get<IAuthenticationPreferences>().saveLoginInfo(customer["id"] as String, token).blockingFirst()
        val service = Robolectric.buildService(FirebaseNotificationReceiver::class.java).create().get()

        service.onNewToken("device-token-2")

        AppHost.waitFor(server) { server.state.pushTokens[customer["id"]]?.takeIf { it == "device-token-2" } }
    }

    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("customer@fcm.googleapis.com").setData(mapOf(*data)).build()
}
