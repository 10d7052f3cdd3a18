package ca.lorsazo.customer.features.notificationsettings

import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Notification settings: a preference switched on the screen is kept by the server. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a logged-in customer switches promotions on and the server keeps the preference`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)

        AccountAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToNotification())
        val settings = AccountAppHost.screen<Fragment>(server, main, R.id.notificationSettingsFragment)
        val promo = main.getString(R.string.notification_settings_promo_toggle)
        val row = AppHost.waitFor(server) {
            AccountAppHost.views(settings.requireView()).firstOrNull { it.findViewById<TextView>(R.id.vyassi_title)?.text == promo }
        }
        row.findViewById<SwitchMaterial>(R.id.vyassi_switch).performClick()

        AppHost.waitFor(server) {
            (server.state.customers[customer["id"]]!!["notificationPreferences"] as Map<*, *>)["receivePushMarketing"].takeIf { it == true }
        }
    }
}
