package ca.lorsazo.customer.features.permissions.notifications.data

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.activities.NotificationReceiverActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragmentArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders
import java.util.concurrent.TimeUnit

/** The manifest's messaging service: a push message's notification and what a tap opens (the order's tracker); a new device token registered. */
@RunWith(AppHostTestRunner::class)
class PushNotificationTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `an order update push shows its notification, which opens the notification receiver with the order`() {
        AppHost.useStandIn(server)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FirebaseNotificationReceiver::class.java).create().get()

        // Both messages carry data only; they differ in their action, and only the first one
        // carries an order number as its extra.
        service.onMessageReceived(message("title" to "Order 1234", "body" to "Your food is on its way", "action" to "ORDER_TRACKER", "extra" to "1234"))
        // an action the app does not open is not shown
        service.onMessageReceived(message("title" to "Hello", "body" to "News", "action" to "SOMETHING_ELSE"))

        // single() fails the test if the second message also posted a notification, so this lookup
        // checks both messages at once.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Order 1234", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your food is on its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent that the PendingIntent wraps; its extras carry the message's
        // action and order number on to the receiver activity.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationReceiverActivity::class.java.name, opens.component!!.className)
        assertEquals("ORDER_TRACKER", opens.getStringExtra("action"))
        assertEquals("1234", opens.getStringExtra("extra"))
        // Confirms that the PendingIntent starts an activity, rather than sending a broadcast or
        // starting a service.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
    }

    @Test
    fun `a new push token is registered on the server for the logged-in customer`() {
        // signUp returns the stored customer map and a token, which the next lines save as the
        // app's login.
        val (customer, token) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        AppHost.useStandIn(server)
        // the customer's login as the app keeps it after logging in
        GlobalContext.get().get<IAuthenticationPreferences>().saveLoginInfo(customer["id"] as String, token).blockingFirst()
        val service = Robolectric.buildService(FirebaseNotificationReceiver::class.java).create().get()

        service.onNewToken("device-token-2")

        // Push tokens are keyed by customer id; waitFor repeats the lookup until the entry equals
        // the new token.
        AppHost.waitFor(server) { server.state.pushTokens[customer["id"]]?.takeIf { it == "device-token-2" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `tapping an order update push opens the app on that order's tracker`() {
        val host = OrderHost(server)
        val number = twoOrdersUnderWay(host)
        val tapped = pushFor(number)

        // the tap: the notification's intent, then each activity the one before it starts
        @Suppress("UNCHECKED_CAST")
        val receiver = Robolectric.buildActivity(Class.forName(tapped.component!!.className) as Class<Activity>, tapped).setup().get()
        // The receiver's next started activity is polled for, because it is not there at once; its
        // intent then starts the splash activity.
        val splashIntent = AppHost.waitFor(server) { shadowOf(receiver).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(splashIntent.component!!.className) as Class<Activity>, splashIntent).setup().get()
        val next = AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        // The splash's next intent is launched as MainActivity without checking its component.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        trackerShown(host, main, number)
    }

    @Test
    fun `tapping an order update push restarts the app from the splash screen once, though the login is read after the tap`() {
        val host = OrderHost(server)
        val tapped = pushFor(twoOrdersUnderWay(host))
        // the stored login comes a moment after the receiver takes the tap, as on a busy device
        val preferences = GlobalContext.get().get<IAuthenticationPreferences>()
        // Rebinds the preferences to a delegate that forwards everything except loginId, whose
        // stream is delayed by 300 ms. The original instance is captured first, so the delegate
        // never resolves itself.
        loadKoinModules(module { single<IAuthenticationPreferences> { object : IAuthenticationPreferences by preferences {
            override val loginId get() = preferences.loginId.delay(300, TimeUnit.MILLISECONDS)
        } } })
        val receiver = Robolectric.buildActivity(NotificationReceiverActivity::class.java, tapped).setup().get()

        AppHost.waitFor(server) { shadowOf(receiver).nextStartedActivity }
        AccountAppHost.settle()
        // After the first started activity and a settle, no second one has been started, which
        // shows that the late login did not cause another restart.
        assertEquals(null, shadowOf(receiver).nextStartedActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `tapping it while the app is open resumes the app on that order's tracker`() {
        val host = OrderHost(server)
        val number = twoOrdersUnderWay(host)
        val main = host.launchController()

        tapWhileOpen(main, pushFor(number))

        trackerShown(host, main.get(), number)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `tapping it while Home shows its loaded order history opens that order's tracker`() {
        val host = OrderHost(server)
        val number = twoOrdersUnderWay(host)
        val main = host.launchController()
        // The notification rationale is closed first, so that the order history is the screen in
        // view.
        AccountAppHost.closeNotificationRationale(server, main.get())
        val history = host.shown<OrderHistoryFragment>(main.get()).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for a row naming the restaurant ensures the history has loaded before the tap.
        AppHost.waitFor(server) { host.texts(history).firstOrNull { "Sample Pizzeria" in it } }

        tapWhileOpen(main, pushFor(number))

        trackerShown(host, main.get(), number)
    }

    /** The tap while the app is open: the receiver opens above the app's screen, which resumes when it finishes. */
    private fun tapWhileOpen(main: ActivityController<MainActivity>, tapped: android.content.Intent) {
        // The app's activity is paused before the receiver opens, as when the receiver comes to
        // the front over it.
        main.pause()
        val receiver = Robolectric.buildActivity(NotificationReceiverActivity::class.java, tapped)
        // The receiver is marked as not the task's root before setup, as when the app's own
        // activity lies beneath it; the checks below expect it to finish without starting another
        // activity.
        shadowOf(receiver.get()).setIsTaskRoot(false)
        receiver.setup()
        // takeIf turns false into null, so waitFor keeps polling until isFinishing becomes true.
        AppHost.waitFor(server) { receiver.get().isFinishing.takeIf { it } }
        assertEquals(null, shadowOf(receiver.get()).nextStartedActivity) // no restart from the splash
        // Resuming the paused activity is what lets trackerShown look for the tracker afterwards.
        main.resume()
    }

    /** Two orders under way: the app's own start opens the order history, so a tracker shown is the push's doing. */
    private fun twoOrdersUnderWay(host: OrderHost): String {
        // Both orders come from the same restaurant, and only the first one's number is returned,
        // so a tracker opened on the newer order fails trackerShown.
        val first = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2))
        StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        return first["orderNumber"].toString()
    }

    /** The order's update push arrives; what its notification opens. */
    private fun pushFor(number: String): android.content.Intent {
        // Builds a fresh service for each call; the later single() means pushFor can post only one
        // notification per test.
        val service = Robolectric.buildService(FirebaseNotificationReceiver::class.java).create().get()
        service.onMessageReceived(message("title" to "Order $number", "body" to "Your food is on its way", "action" to "ORDER_TRACKER", "extra" to number))
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        return shadowOf(notification.contentIntent).savedIntent
    }

    /**
     * Polls until MainActivity's fragments contain an OrderTrackerFragment whose navigation
     * arguments hold the pushed order number, compared as a string.
     */
    private fun trackerShown(host: OrderHost, main: MainActivity, number: String) = AppHost.waitFor(server) {
        host.find(main.supportFragmentManager.fragments, OrderTrackerFragment::class.java)
            ?.takeIf { OrderTrackerFragmentArgs.fromBundle(it.requireArguments()).params.orderNumber.toString() == number }
    }

    /**
     * The data pairs become the message's data map; if a key repeats, mapOf keeps the later value.
     */
    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("customer@fcm.googleapis.com").setData(mapOf(*data)).build()
}
