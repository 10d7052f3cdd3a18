package ca.lorsazo.customer.features.authentication

import android.app.Activity
import android.os.Looper
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.features.authentication.ui.login.LoginFragment
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationRationaleBottomSheet
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentLoginBinding
import java.time.Duration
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
@Suppress("UNCHECKED_CAST")
object AccountAppHost {

    fun startMain(server: ApiStandInServer): MainActivity {
        AppHost.useStandIn(server)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        return fromSplash(server, Robolectric.buildActivity(launcher, launch).setup().get())
    }

    /** The app's start again from its splash screen, where [activity] sends the customer to (redirectToRestaurants). */
    fun restartedFrom(server: ApiStandInServer, activity: Activity): MainActivity {
        val splash = AppHost.waitFor(server) { shadowOf(activity).nextStartedActivity }
        return fromSplash(server, Robolectric.buildActivity(Class.forName(splash.component!!.className) as Class<Activity>, splash).setup().get())
    }

    private fun fromSplash(server: ApiStandInServer, splash: Activity): MainActivity {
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

    /** From the start screen's "log in or sign up" button to the login screen. */
    fun openLogin(server: ApiStandInServer, main: MainActivity): LoginFragment {
        val start = screen<StartFragment>(server, main, R.id.startFragment)
        // the start screen's buttons come in after its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        start.requireView().findViewById<View>(R.id.signUpButton).performClick()
        return screen(server, main, R.id.loginFragment)
    }

    /** Logs in through the login screen's form. */
    fun logIn(server: ApiStandInServer, main: MainActivity, email: String, password: String) {
        val login = openLogin(server, main)
        type(login.childFragmentManager.findFragmentById(R.id.loginEmailComponent)!!, email)
        type(login.childFragmentManager.findFragmentById(R.id.loginPasswordComponent)!!, password)
        val loginButton = DataBindingUtil.getBinding<FragmentLoginBinding>(login.requireView())!!.loginButton
        AppHost.waitFor(server) { loginButton.takeIf { it.isEnabled } }.performClick()
    }

    /**
     * Home asks a signed-in customer once about notifications (its NotificationRationaleBottomSheet over Home); the
     * customer closes the sheet with the back key, and Home is the screen again.
     */
    @Suppress("DEPRECATION")
    fun closeNotificationRationale(server: ApiStandInServer, main: MainActivity) {
        val sheet = AppHost.waitFor(server) {
            navHost(main).childFragmentManager.fragments.filterIsInstance<NotificationRationaleBottomSheet>().firstOrNull()?.takeIf { it.isResumed && it.dialog != null }
        }
        sheet.requireDialog().onBackPressed()
        screen<Fragment>(server, main, R.id.homeFragment)
    }

    fun type(fragment: Fragment, text: String) {
        editTexts(fragment.requireView()).first().setText(text)
    }

    /** Lets a second pass, in the looper's and the wall clock's time (the app's timers run on both). */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun editTexts(view: View): List<EditText> = views(view).filterIsInstance<EditText>()
}
