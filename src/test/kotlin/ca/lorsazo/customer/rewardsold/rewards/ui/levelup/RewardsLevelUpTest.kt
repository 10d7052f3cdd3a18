package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import android.view.View
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.order.OrderHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** The rewards level-up: a customer whose orders reached the next tier is told so on Home, from the server's notification. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsLevelUpTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `coming back to Home after reaching the next tier shows the level-up, acknowledged on the server, and continue returns to Home`() {
        val host = OrderHost(server)
        // ten delivered and reviewed orders: the stand-in's second tier
        repeat(10) {
            val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
            repeat(4) { StandInOrders.advance(order) }
            order["needsReview"] = false
        }
        // the rewards tab loads the programme's config (rewards shown to the customer)
        val first = HomeRestaurantsTest.openHome(server)
        AccountAppHost.closeNotificationRationale(server, first)
        (host.shown<HomeFragment>(first).bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_rewards
        AppHost.waitFor(server) { server.served.firstOrNull { it == "GET /customer/v1/customers/rewards-config" } }

        val main = HomeRestaurantsTest.openHome(server)
        val levelUp = host.shown<RewardsLevelUpFragment>(main)
        AppHost.waitFor(server) { server.state.acknowledgedNotifications[host.customerId]?.takeIf { "tier-upgrade-2" in it } }
        // the new tier's earning rate from the programme's config: 10 points a dollar
        AppHost.waitFor(server) { host.texts(levelUp.requireView()).takeIf { t -> t.any { "10" in it } } }

        levelUp.requireView().findViewById<View>(R.id.buttonContinue).performClick()
        AccountAppHost.screen<Fragment>(server, main, R.id.homeFragment)
    }
}
