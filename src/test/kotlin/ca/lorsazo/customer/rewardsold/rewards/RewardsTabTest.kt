package ca.lorsazo.customer.rewardsold.rewards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.analytics.RecordingAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.content.RewardsContentFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.login.RewardsLogInFragment
import ca.lorsazo.customer.rewardsold.rewards.ui.points.RewardsPointsProgressFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import java.time.Duration

/**
 * Home's rewards tab for a signed-in customer: the points the server keeps for them, or its error state when the server fails;
 * for a signed-out one, its log-in and sign-up buttons.
 */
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

    @Test
    fun `after the rewards failed and loaded again, a second tap on the rewards tab scrolls the shown rewards to the top`() {
        val customerId = signedIn(server)
        // challenges enough for the tab's content to scroll
        server.state.challenges[customerId] = MutableList(3) {
            linkedMapOf<String, Any?>("challengeName" to "Lunch run $it", "challengeEndDate" to System.currentTimeMillis() + 7 * 24 * 3600 * 1000L,
                "customerOrderCount" to 1, "challengeOrderCount" to 3, "customerLiveOrderCount" to 0, "description" to "Order three lunches",
                "termsAndConditions" to "One per customer", "rewardsDelta" to 500, "iconUrl" to null, "readStatus" to "UNREAD")
        }
        val main = openRewardsTab(server)
        val nav = HomeRestaurantsTest.fragments(main).filterIsInstance<HomeFragment>().first().bottomNavigation as BottomNavigationView
        /** The shown rewards content, scrolled down to its end by the customer. */
        fun scrolledDown(): NestedScrollView {
            val scroll = AppHost.waitFor(server) {
                HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsContentFragment>().firstOrNull()?.view
                    ?.findViewById<NestedScrollView>(RewardsR.id.rewards_content_fragment_scroll_root)?.takeIf { it.getChildAt(0).height > it.height }
            }
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            return scroll
        }
        // (a second tap on the tab scrolls it back up only once the customer has scrolled its content)
        scrolledDown()

        // the rewards profile fails and a second tap on the tab fetches the rewards again: the error screen replaces them
        server.state.rewardsProfileFailing = true
        nav.selectedItemId = R.id.action_rewards
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsErrorFragment>().firstOrNull()?.takeIf { it.view != null } }
        // once it answers again, the customer goes to the restaurants and back to the rewards, which load
        server.state.rewardsProfileFailing = false
        nav.selectedItemId = R.id.action_restaurants
        nav.selectedItemId = R.id.action_rewards
        val scroll = scrolledDown()

        try {
            nav.selectedItemId = R.id.action_rewards
        } catch (crash: Exception) {
            throw AssertionError("a second tap on the rewards tab crashed the app: its scroll to top went to the rewards content the error screen had replaced", crash)
        }
        // Robolectric draws no frames by itself; the smooth scroll advances as the screen is drawn
        val screen = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.draw(frame) }
        assertEquals("a second tap on the rewards tab left the shown rewards scrolled down",
            0, scroll.scrollY)
    }

    @Test
    fun `a signed-out customer's taps on the rewards tab's log-in and sign-up buttons are tracked as log-in and sign-up`() {
        val events = RecordingAnalytics.install()
        val main = HomeRestaurantsTest.openHome(server)
        val home = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_rewards
        fun shownButton(id: Int): View = AppHost.waitFor(server) {
            HomeRestaurantsTest.fragments(main).filterIsInstance<RewardsLogInFragment>().firstOrNull { it.isResumed }?.view?.findViewById(id)
        }

        shownButton(RewardsR.id.rewards_login_fragment_login_button).performClick()
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).takeIf { all -> all.none { it is RewardsLogInFragment && it.isResumed } } }
        main.onBackPressedDispatcher.onBackPressed()
        shownButton(RewardsR.id.rewards_login_fragment_signup_button).performClick()

        assertEquals(
            listOf("rewards_login", "rewards_signUp"),
            events.filter { it == GoogleTagManager.Engagement.RewardsLoginClicked || it == GoogleTagManager.Engagement.RewardsSignupClicked }
                .map { (it as GoogleTagManager).action.value }
        )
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
