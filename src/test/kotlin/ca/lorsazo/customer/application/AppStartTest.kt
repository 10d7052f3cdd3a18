package ca.lorsazo.customer.application

import android.os.Looper
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `the app starts from its launcher to the main screen`() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val shown = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        assertTrue("shown: $shown", shown.any { it is StartFragment || it is HomeFragment })
    }
}
