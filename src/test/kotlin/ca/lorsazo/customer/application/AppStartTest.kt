package ca.lorsazo.customer.application

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.analytics.garsatia.Garsatia
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The app's start, as README's start command runs it: SkipApplication, the manifest's launcher, the main screen,
 * against the API stand-in. Prints what shows and writes target/start-screen.png.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the app starts from its launcher to the main screen, with the startup info from the server`() {
        // SkipApplication started Koin with appModules
        assertNotNull(GlobalContext.get().getOrNull<Garsatia>())
        AppHost.useStandIn(server)

        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(server.served.toString(), server.served.any { "mobile-startup" in it })

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val shown = waitFor {
            main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull { it is StartFragment || it is HomeFragment }
        }
        // the screen's own delays (the start buttons come in after 400 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Showing: ${main.javaClass.name} > ${fragmentsOf(main).joinToString(" > ")}")
        println("Served: ${server.served}")
        screenshot(main, File("target/start-screen.png"))
        assertTrue(shown.isAdded)
    }

    private fun fragmentsOf(activity: FragmentActivity): List<String> {
        fun walk(fragments: List<Fragment>): List<String> =
            fragments.filter { it.isAdded }.flatMap { listOf(it.javaClass.simpleName) + walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }

    private fun <T : Any> waitFor(probe: () -> T?): T = AppHost.waitFor(server, probe)
}
