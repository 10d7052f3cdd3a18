package ca.lorsazo.customer.features.restaurantdetails

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import androidx.databinding.DataBindingUtil
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/** A restaurant tapped in Home's list opens its details with the menu the server holds for it. */
@RunWith(AppHostTestRunner::class)
class RestaurantDetailsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `tapping a restaurant shows when it opens and its menu from the server`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        // the pizzeria has closed since the list came in, and opens again in an hour (the data's zone is UTC)
        val opens = ZonedDateTime.now(ZoneOffset.UTC).plusHours(1)
        (server.state.data.restaurant("rest-0001") as MutableMap<String, Any?>).putAll(mapOf("isOpen" to false, "opensAt" to opens.toInstant().toEpochMilli()))
        clickableAncestor(name).performClick()

        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        val shown = AppHost.waitFor(server) { texts(details.requireView()).takeIf { "Cheese Pizza" in it } }
        println("Details: $shown")
        assertTrue(shown.toString(), shown.any { "%02d:%02d".format(opens.hour, opens.minute) in it })
        AppHost.screenshot(main, File("target/details-screen.png"))
        // the server's groups and items, each with its price: the customer scrolls down to the drinks
        val menu = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.recyclerView
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        val all = shown + AppHost.waitFor(server) { texts(menu).takeIf { "Sparkling Water" in it } }
        assertTrue(all.toString(), listOf("Pizzas", "Cheese Pizza", "$12.00", "Drinks", "Sparkling Water", "$2.50").all { it in all })
        assertTrue(server.served.toString(), server.served.any { it.startsWith("GET /legacy/v3/restaurants/rest-0001?") })
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.errorLayout.visibility)
    }

    @Test
    fun `a restaurant that cannot be loaded shows the error view instead of a menu`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        // the connection is lost after the list came in
        server.stop()
        clickableAncestor(name).performClick()

        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        val errorLayout = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.errorLayout
        AppHost.waitFor(server) { errorLayout.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(texts(details.requireView()).toString(), "Cheese Pizza" !in texts(details.requireView()))
    }
}
