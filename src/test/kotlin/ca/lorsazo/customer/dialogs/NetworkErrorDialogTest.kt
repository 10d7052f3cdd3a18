/*
 * Launches the manifest's launcher with StandInNetwork.set(server, true) applied and waits for a
 * NetworkErrorDialogFragment on the splash whose AlertDialog is showing. It checks that the
 * startup info was requested and that the title and message use the connection error strings. It
 * then clicks the dialog's negative button and waits for the splash to finish.
 */
package ca.lorsazo.customer.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiStandInServer
import stubs.server.StandInNetwork

/** The UI kit's network error dialog, as the launcher shows it when the startup info can't be fetched. */
@RunWith(AppHostTestRunner::class)
class NetworkErrorDialogTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the launcher shows the connection error dialog while the API is unreachable and closing it closes the app`() {
        AppHost.useStandIn(server)
        // Set before the launcher is built, so the very first startup request already meets it.
        StandInNetwork.set(server, true)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity

        // The fragment can be present before its dialog shows, so only an AlertDialog that is
        // showing is taken.
        val dialog = AppHost.waitFor(server) {
            splash.supportFragmentManager.fragments.filterIsInstance<NetworkErrorDialogFragment>()
                .firstNotNullOfOrNull { (it.dialog as? AlertDialog)?.takeIf { d -> d.isShowing } }
        }
        assertTrue(server.served.toString(), server.served.any { "mobile-startup" in it })
        // The ?. makes a missing title view compare as null, which fails the assertion.
        assertEquals(splash.getString(R.string.as_connection_error_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        assertEquals(splash.getString(R.string.as_connection_error), dialog.findViewById<TextView>(android.R.id.message)?.text)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // takeIf turns false into null, so waitFor keeps polling until the splash is finishing.
        AppHost.waitFor(server) { splash.isFinishing.takeIf { it } }
    }
}
