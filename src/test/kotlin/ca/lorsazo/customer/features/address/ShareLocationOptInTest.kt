/*
 * Drives the share-location opt-in inside the started app against a local API server. askFromOptIn
 * goes from the start screen to the opt-in, taps its Compose button and checks that the system
 * prompt asks only for fine location. Each test then answers that prompt through the activity's
 * onRequestPermissionsResult. When it is granted, the test waits for the opt-in to leave. When it
 * is denied, it checks that an alert explains the settings while the opt-in stays.
 */
package ca.lorsazo.customer.features.address

import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.address.ui.sharelocation.ShareLocationOptInFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import stubs.server.ApiStandInServer

/** Sharing the location: the opt-in asks the system for the location permission; allowed it closes, refused for good it explains. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareLocationOptInTest {

    /**
     * Built with each test instance, so every test gets its own started server, which stop()
     * releases after the test.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    /** Opens the opt-in as home does (HomeNavigation.LocationOptIn), taps its continue button and returns the system prompt asked for. */
    private fun askFromOptIn(): Triple<MainActivity, ShareLocationOptInFragment, PermissionsRequest> {
        val main = AccountAppHost.startMain(server)
        // Waiting for the start destination to be current and resumed means the navigate call
        // below never runs before the graph is ready.
        AccountAppHost.screen<androidx.fragment.app.Fragment>(server, main, R.id.startFragment)
        AccountAppHost.nav(main).navigate(WelcomeNavDirections.toShareLocationOptIn())
        val optIn = AccountAppHost.screen<ShareLocationOptInFragment>(server, main, R.id.shareLocationOptInFragment)
        // Runs the looper and the wall clock for about a second so the Compose button has its
        // final size before tap aims at its middle.
        AccountAppHost.settle()
        tap(optIn.requireView().findViewById(R.id.sl_share_location_button))
        // lastRequestedPermission stays null until the app asks, so waitFor polls until the tap
        // has reached the permission request.
        val request = AppHost.waitFor(server) { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf("android.permission.ACCESS_FINE_LOCATION"), request.requestedPermissions.toList())
        return Triple(main, optIn, request)
    }

    @Test
    fun `a customer allows the location in the system prompt and the opt-in closes`() {
        val (main, optIn, request) = askFromOptIn()
        // Granted in the shadow application as well, so a permission check the app makes after the
        // callback sees the same answer as the result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // takeIf yields the fragment only once isAdded is false, so waitFor returns only after the
        // opt-in has been taken off the screen.
        AppHost.waitFor(server) { optIn.takeIf { !it.isAdded } }
    }

    @Test
    fun `a customer who refuses for good is told how to allow it in the settings`() {
        val (main, optIn, request) = askFromOptIn()
        // Nothing is granted in the shadow application here, so the permission stays denied and
        // only the denied result drives the app.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // getLatestDialog is null until a dialog exists, and waitFor keeps polling while it is.
        val dialog = AppHost.waitFor(server) { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(true, dialog.isShowing)
        // The alert's title is read from the appcompat alertTitle view and compared with the app's
        // own string, not with literal text.
        assertEquals(main.getString(R.string.default_error_alert_location_services_disabled_title), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        // Unlike the granted case, the opt-in stays added under the dialog.
        assertEquals(true, optIn.isAdded)
    }

    /** A finger's tap in the middle of [view] (the opt-in's button is drawn by Compose). */
    private fun tap(view: View) {
        // DOWN and UP share one timestamp, making a zero-length tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Coordinates are relative to the view, so half its width and height hit its centre;
            // for a 200x80 view that is (100, 40).
            val event = MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            // recycle hands the event back to MotionEvent's pool once it has been dispatched; the
            // UP pass obtains a fresh one.
            event.recycle()
        }
        // Lets the click's work on the looper and timers run before the caller waits for the
        // prompt.
        AccountAppHost.settle()
    }
}
