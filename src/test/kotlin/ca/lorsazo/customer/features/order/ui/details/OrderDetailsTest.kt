/*
 * Checks, against a running ApiStandInServer, that the order tracker's receipt action opens
 * OrderDetailsFragment with the restaurant, the stored lines and the priced summary. The order is
 * stored in server.state before launch, so the app finds it at start-up and opens on the tracker.
 * JUnit builds a new instance for each test, so the server field is never shared between tests,
 * and the @After hands it to OrderHost.stop.
 */
package ca.lorsazo.customer.features.order.ui.details

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `the tracker's receipt opens the order's details with its items from the server`() {
        val host = OrderHost(server)
        // Stored before launch so the first fetch already sees it; each pair is an item id with
        // its quantity.
        StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2, "item-0001-3" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)

        // Fires the toolbar's receipt menu item directly, as a click on that item would.
        tracker.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_show_receipt, 0)

        val details = host.shown<OrderDetailsFragment>(main)
        val list = details.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The details load from the server, so the rows are polled until the first item's name is
        // bound; an earlier read could see an empty list.
        val texts = AppHost.waitFor(server) { host.texts(list).takeIf { t -> t.any { "Cheese Pizza" in it } } }
        // The two line amounts add up, 24.00 + 2.50 = 26.50, which is the total checked next.
        assertTrue(texts.toString(), listOf("Sample Pizzeria", "Cheese Pizza", "$24.00", "Sparkling Water", "$2.50", "$26.50").all { it in texts })
        // the total's label, then its amount
        assertEquals(texts.toString(), "$26.50", texts[texts.indexOf("order details total CAD") + 1])
        // the subtotal's, the delivery fee's and the tip's labels, each beside its amount
        assertEquals(texts.toString(), "$26.50", texts[texts.indexOf("order details subtotal") + 1])
        // With free delivery and a 0.00 tip, the subtotal equals the total: 26.50 + 0 + 0.00 =
        // 26.50.
        assertEquals(texts.toString(), "ORDER DETAILS FREE DELIVERY", texts[texts.indexOf("order details delivery fee") + 1])
        assertEquals(texts.toString(), "$0.00", texts[texts.indexOf("order details courier tip") + 1])
    }
}
