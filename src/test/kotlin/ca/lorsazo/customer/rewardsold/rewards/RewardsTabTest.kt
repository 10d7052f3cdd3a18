package ca.lorsazo.customer.rewardsold.rewards

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.points.RewardsPointsProgressFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Home's rewards tab for a signed-in customer: the points the server keeps for them, or its error state when the server fails. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsTabTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the rewards tab shows the customer's points from the server`() {
        val customerId = signedIn(server)
        server.state.rewardsPoints[customerId] = 1250
        val main = openRewardsTab(server)

        val points = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsPointsProgressFragment>().firstOrNull() }
        // the title shows 0 until the tab's fetch comes back
        AppHost.waitFor(server) {
            points.requireView().findViewById<TextView>(RewardsR.id.rewards_points_view_title_text).text.toString().takeIf { it.startsWith("1,250") }
        }
        assertTrue(server.served.toString(), server.served.any { it == "GET /customer/v1/customers/$customerId/rewards-profile" })
    }

    @Test
    fun `a failing rewards profile shows the tab's not-available message, and its retry asks the server again`() {
        val customerId = signedIn(server)
        server.state.rewardsProfileFailing = true
        val main = openRewardsTab(server)

        val error = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsErrorFragment>().firstOrNull()?.takeIf { it.view != null } }
        val message = error.getString(RewardsR.string.crf_rewards_not_available_message)
        AppHost.waitFor(server) { error.requireView().findViewById<TextView>(RewardsR.id.message).text.toString().takeIf { it == message } }

        val profileRequests = server.served.count { it == "GET /customer/v1/customers/$customerId/rewards-profile" }
        server.state.rewardsProfileFailing = false
        error.requireView().findViewById<View>(RewardsR.id.retry_button).performClick()
        AppHost.waitFor(server) { server.served.count { it == "GET /customer/v1/customers/$customerId/rewards-profile" }.takeIf { it > profileRequests } }
    }

    companion object {
        /** A customer signed up on the server and logged in through the app's login screen; returns the customer's id. */
        fun signedIn(server: ApiStandInServer): String {
            val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
            val first = AccountAppHost.startMain(server)
            AccountAppHost.logIn(server, first, "ann@example.com", "Secret-pass1")
            AccountAppHost.screen<Fragment>(server, first, R.id.addressSelectionFragment)
            return customer["id"] as String
        }

        /** Home for the signed-in customer at a set address, its notification question closed, then a tap on the bottom bar's rewards item. */
        fun openRewardsTab(server: ApiStandInServer): MainActivity {
            val main = HomeRestaurantsTest.openHome(server)
            AccountAppHost.closeNotificationRationale(server, main)
            val home = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
            (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_rewards
            return main
        }
    }
}
