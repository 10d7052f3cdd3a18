/*
 * Runs the app under Robolectric against an ApiStandInServer and follows a signed-in customer from
 * Home to the profile screen. The customer is signed in on the server first, then Home is opened
 * and the notification rationale is closed. The account entry is tapped, and the test waits until
 * the profile view shows the name, phone and email, then saves a screenshot.
 */
package ca.lorsazo.customer.features.profile

import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.rewardsold.rewards.RewardsTabTest
import com.lorretor.lorsazo_android.R
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The profile screen that Home's header opens, for a signed-in customer. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTabTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server, and
     * stop() shuts it down afterwards.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the profile shows the signed-in customer's name, phone and email from the server`() {
        // The customer is signed in on the server before Home opens, and this order is kept here.
        RewardsTabTest.signedIn(server)
        val main = HomeRestaurantsTest.openHome(server)
        AccountAppHost.closeNotificationRationale(server, main)

        // The tap searches the activity's whole window for the account text, so the rationale is
        // closed first.
        AppHost.tap(main.window.decorView, main.getString(R.string.your_account))
        val profile = AccountAppHost.screen<Fragment>(server, main, R.id.profileFragment)

        // The block yields null until all three values are shown together, so the wait ends only
        // once the server's profile data is bound to the view.
        AppHost.waitFor(server) {
            HomeRestaurantsTest.texts(profile.requireView())
                .takeIf { it.containsAll(listOf("Ann Example", "(613) 555-0101", "ann@example.com")) }
        }
        // The path is relative to the test's working directory.
        AppHost.screenshot(main, File("target/profile-screen.png"))
    }
}
