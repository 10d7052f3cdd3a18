package ca.lorsazo.customer.application

import android.os.Looper
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.services.playservice.PlayServices
import ca.lorsazo.customer.services.playservice.PlayServicesStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import stubs.server.apiStandInModule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the app starts from its launcher to the main screen, with the startup info from the server`() {
        loadKoinModules(apiStandInModule(server))
        // the device's Google Play services, which Robolectric's device lacks
        loadKoinModules(module { single<PlayServices> { object : PlayServices { override fun getStatus() = PlayServicesStatus.Available } } })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(server.served.toString(), server.served.any { "mobile-startup" in it.toString() })

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val shown = waitFor {
            main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull { it is StartFragment || it is HomeFragment }
        }
        assertTrue(shown.isAdded)
    }

    /** Runs the main looper until [probe] answers: the app's network calls run on their own threads. */
    private fun <T : Any> waitFor(probe: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out; served: ${server.served}")
    }
}
