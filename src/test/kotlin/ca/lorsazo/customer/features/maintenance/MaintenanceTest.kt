/*
 * Puts ApiStandInServer into maintenance, opens NewGraphedActivity on the maintenance graph, and
 * presses the screen's reload button twice. While maintenance is on, the reload reaches the health
 * endpoint and starts nothing. Once maintenance is off, the reload starts SplashActivity. Between
 * steps, the main looper's clock is advanced by hand, so the screen's delays pass without real
 * waiting.
 */
package ca.lorsazo.customer.features.maintenance

import android.content.Intent
import android.os.Looper
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.base.activity.NewGraphedActivity
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.maintenance.ui.MaintenanceFragment
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import stubs.server.StandInMaintenance
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/** The maintenance screen: it asks the server's health on reload and restarts the app once the server is back. */
@RunWith(AppHostTestRunner::class)
class MaintenanceTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `reload keeps the maintenance screen while the server is down and restarts the app once it is back`() {
        // The app is pointed at this server before the activity is built, so the screen's health
        // request goes to it.
        AppHost.useStandIn(server)
        StandInMaintenance.set(server, true)
        // as OldBaseActivity.moveToMaintenanceScreen opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), NewGraphedActivity::class.java)
            .putExtra(NewGraphedActivity.NAV_GRAPH_ID, R.navigation.navigation_maintenance)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        val screen = AppHost.waitFor(server) { fragments(activity).filterIsInstance<MaintenanceFragment>().firstOrNull() }
        // reloads count after the screen's delay (30 s by default)
        idle(Duration.ofSeconds(31))

        // This first reload comes after the delay, so it must produce a health request to the
        // server.
        reload(screen)
        AppHost.waitFor(server) { server.served.firstOrNull { it == "GET /legacy/v3/health" } }
        // Three seconds of looper time let the reload's response be handled before checking that
        // no activity was started.
        idle(Duration.ofSeconds(3))
        assertNull(shadowOf(activity).nextStartedActivity)

        // With maintenance turned off on the server, the next reload finds it back.
        StandInMaintenance.set(server, false)
        idle(Duration.ofSeconds(11))
        reload(screen)
        val next = AppHost.waitFor(server) { shadowOf(activity).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
    }

    /**
     * The screen's first MaterialButton, found depth first, is the one pressed as reload.
     */
    private fun reload(screen: MaintenanceFragment) = all(screen.requireView()).filterIsInstance<MaterialButton>().first().performClick()

    /**
     * Runs the main looper's tasks that fall due within duration, moving Robolectric's clock
     * forward by that much.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)
}
