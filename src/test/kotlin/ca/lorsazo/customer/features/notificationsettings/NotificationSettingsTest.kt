/*
 * Robolectric tests that drive the notification settings screen against an ApiStandInServer and
 * check what the server stores or what analytics records. Each test calls open() first. open()
 * signs a customer up on the server, logs in through MainActivity, waits for the address selection
 * screen, then navigates to the settings. It also sets customerId and main, which switchRow and
 * serverPreference read, so neither helper works before open() has run. The tests click switches
 * or rows and then wait for the server's customer record or the recorded events to change.
 */
package ca.lorsazo.customer.features.notificationsettings

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.analytics.RecordingAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Notification settings: a preference switched on the screen is kept by the server and tracked. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsTest {

    /**
     * Started when the instance is built, and JUnit builds a new instance for each test, so each
     * test gets its own running server until stop() runs.
     */
    private val server = ApiStandInServer().start()
    private lateinit var customerId: String
    private lateinit var main: MainActivity

    @After
    fun stop() {
        server.stop()
    }

    /** Logs in and opens the settings as the account screen does. */
    private fun open(): Fragment {
        // signUp gives back a pair; only the customer map is used here, and its "id" becomes the
        // key for serverPreference.
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        customerId = customer["id"] as String
        main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        // Waiting for this destination makes the navigate call below run only after login has
        // landed the app on it.
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        AccountAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToNotification())
        return AccountAppHost.screen(server, main, R.id.notificationSettingsFragment)
    }

    /**
     * The title is compared through getString, so a row matches only on its exact localized text;
     * views without a title view give null and are skipped.
     */
    private fun switchRow(settings: Fragment, title: Int): View = AppHost.waitFor(server) {
        AccountAppHost.views(settings.requireView()).firstOrNull { it.findViewById<TextView>(R.id.vyassi_title)?.text == main.getString(title) }
    }

    /**
     * The !! throws if the customer is gone from the server state, and the cast fails if the
     * record has no preferences map.
     */
    private fun serverPreference(name: String) = (server.state.customers[customerId]!!["notificationPreferences"] as Map<*, *>)[name]

    @Test
    fun `a logged-in customer switches promotions on and the server keeps the preference`() {
        val settings = open()
        switchRow(settings, R.string.notification_settings_promo_toggle).findViewById<SwitchMaterial>(R.id.vyassi_switch).performClick()

        // takeIf turns any value other than true (false, null or a string) into null, so this
        // waits on exactly true.
        AppHost.waitFor(server) { serverPreference("receivePushMarketing").takeIf { it == true } }
    }

    @Test
    fun `switching order updates off keeps none on the server and disables the ways to receive them`() {
        val settings = open()
        val courier = switchRow(settings, R.string.notification_settings_order_updates_toggle).findViewById<SwitchMaterial>(R.id.vyassi_switch)
        // The switch starts checked, so the click below turns order updates off.
        assertEquals(true, courier.isChecked)
        courier.performClick()

        // Here the server keeps a string, not a boolean as it does for marketing.
        AppHost.waitFor(server) { serverPreference("receiveOrderUpdates").takeIf { it == "NONE" } }
        // Matches only once exactly two radio buttons exist and neither is enabled; a list of
        // three, or one still enabled, keeps waiting.
        val radios = AppHost.waitFor(server) {
            AccountAppHost.views(settings.requireView()).filterIsInstance<RadioButton>().takeIf { list -> list.size == 2 && list.none { it.isEnabled } }
        }
        assertEquals(listOf(false, false), radios.map { it.isChecked })
    }

    @Test
    fun `choosing text messages and switching order updates off are tracked under their own categories`() {
        // Installed before open() so that events fired while the screen loads and while the user
        // clicks are both captured.
        val events = RecordingAnalytics.install()
        val settings = open()
        val sms = AppHost.waitFor(server) {
            AccountAppHost.views(settings.requireView()).filterIsInstance<TextView>()
                .firstOrNull { it.text.toString() == main.getString(R.string.notification_settings_order_tracker_updates_sms_toggle) }
        }
        (sms.parent as View).performClick()
        // Only the first event of this type counts, so its label is the one from the SMS click.
        val method = AppHost.waitFor(server) { events.filterIsInstance<GoogleTagManager.NotificationToggle.OrderUpdatesMethod>().firstOrNull() }
        switchRow(settings, R.string.notification_settings_order_updates_toggle).findViewById<SwitchMaterial>(R.id.vyassi_switch).performClick()
        val toggle = AppHost.waitFor(server) { events.filterIsInstance<GoogleTagManager.NotificationToggle.ReceiveOrderUpdates>().firstOrNull() }

        assertEquals("SMS", method.label.orNull())
        assertEquals("Order Updates Method", method.category.value)
        assertEquals("false", toggle.label.orNull())
        assertEquals("Receive Order Updates", toggle.category.value)
    }
}
