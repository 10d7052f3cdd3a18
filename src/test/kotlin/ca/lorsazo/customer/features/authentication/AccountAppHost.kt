package ca.lorsazo.customer.features.authentication

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** The app started as a user starts it, up to the main activity's first screen, for the account jobs' tests. */
object AccountAppHost {

    fun startMain(server: ApiStandInServer): MainActivity {
        AppHost.useStandIn(server)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        val next = AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    fun navHost(main: MainActivity): NavHostFragment =
        main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    fun nav(main: MainActivity): NavController = navHost(main).navController

    /** The screen shown once the navigation is at [destinationId]. */
    fun <T : Fragment> screen(server: ApiStandInServer, main: MainActivity, destinationId: Int): T = AppHost.waitFor(server) {
        @Suppress("UNCHECKED_CAST")
        (navHost(main).childFragmentManager.primaryNavigationFragment as T?)
            ?.takeIf { nav(main).currentDestination?.id == destinationId && it.isResumed && it.view != null }
    }

    fun type(fragment: Fragment, text: String) {
        editTexts(fragment.requireView()).first().setText(text)
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
