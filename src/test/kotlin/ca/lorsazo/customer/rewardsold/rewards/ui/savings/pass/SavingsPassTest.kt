package ca.lorsazo.customer.rewardsold.rewards.ui.savings.pass

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.features.cart.CartAppHost
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.rewardsold.rewards.RewardsTabTest.Companion.openRewardsTab
import ca.lorsazo.customer.rewardsold.rewards.RewardsTabTest.Companion.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The savings pass: the rewards tab shows the pass the server holds for the signed-in customer, and its details open the pass's page. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavingsPassTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own freshly
     * started server.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the rewards tab shows the customer's savings pass from the server, and its details open the pass's page`() {
        val customerId = signedIn(server)
        // The validity window brackets now: 86_400_000 ms is one day, so the pass became valid a
        // day ago and ends 30 days from now.
        val now = System.currentTimeMillis()
        server.state.savingsPasses[customerId] = linkedMapOf(
            "name" to "Free Delivery Pass",
            "description" to "\$0 delivery fee on orders over \$15",
            "validAfter" to now - 86_400_000L,
            "validUntil" to now + 30 * 86_400_000L,
            "assets" to linkedMapOf("icon" to "https://img.example/pass/icon.png", "background" to "https://img.example/pass/background.png"),
            "landingPageUrl" to "https://pass.example/free-delivery",
        )
        val main = openRewardsTab(server)

        val pass = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<SavingsPassFragment>().firstOrNull()?.view }
        // The TextView exists before its text is set, so empty text yields null and keeps the wait
        // going.
        val name = AppHost.waitFor(server) { pass.findViewById<TextView>(RewardsR.id.savings_pass_view_name_text).takeIf { it.text.isNotEmpty() } }
        assertEquals("Free Delivery Pass", name.text.toString())
        // Read without waiting, since the name's text being set is taken to mean the description
        // is bound too.
        assertEquals("\$0 delivery fee on orders over \$15", pass.findViewById<TextView>(RewardsR.id.savings_pass_view_description_text).text.toString())

        // its details: the pass's page, in the web sheet that Home opens
        pass.findViewById<View>(RewardsR.id.savings_pass_more_details_button).performClick()
        val page = AppHost.waitFor(server) {
            // Only an entry whose destination is the web-view sheet counts; any other current
            // destination gives null.
            CartAppHost.nav(main).currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewBottomSheet }?.arguments?.getString("url")
        }
        assertEquals("https://pass.example/free-delivery", page)
    }
}
