package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import android.widget.TextView
import ca.lorsazo.age.gate.AgeGateTest
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer
import stubs.server.StandInNetwork
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/** A retail partner's menu (the wine shop, opened from Home) shows its catalog's categories and their products from the server. */
@RunWith(AppHostTestRunner::class)
class GroceriesMenuTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        StandInNetwork.set(server, false)
        server.stop()
    }

    @Test
    fun `the partner's menu shows its categories with their products`() {
        val menu = openWineShop()

        val texts = AppHost.waitFor(server) { texts(menu.requireView()).takeIf { "Wine" in it && "Red Wine" in it } }
        assertTrue(texts.toString(), server.served.any { it.startsWith("GET /customer-experience/bff/v1/catalogs/rest-0004/categories") })
    }

    @Test
    fun `with the network down the menu shows its error state, and retrying once it is back shows the catalog`() {
        val main = openHome(server)
        AgeGateTest.tapWineShop(server, main)
        StandInNetwork.set(server, true)
        val menu = AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.view != null } }

        val retry = AppHost.waitFor(server) { menu.requireView().findViewById<View>(R.id.grocery_network_error_retry_button).takeIf { it.isShown } }
        StandInNetwork.set(server, false)
        retry.performClick()

        AppHost.waitFor(server) { texts(menu.requireView()).takeIf { "Wine" in it && "Red Wine" in it } }
        assertTrue(!menu.requireView().findViewById<View>(R.id.grocery_network_error_parent).isShown)
    }

    private fun openWineShop(): GroceriesMenuFragment {
        val main = openHome(server)
        AgeGateTest.tapWineShop(server, main)
        return AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    private fun texts(view: View) = all(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
