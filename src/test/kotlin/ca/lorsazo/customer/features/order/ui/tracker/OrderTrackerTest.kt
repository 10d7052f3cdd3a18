/*
 * Covers the tracker's cancel flow end to end against ApiStandInServer. An order stored before
 * launch makes the app open on OrderTrackerFragment, whose pager tiles are read with
 * OrderTrackerUpdateTest's tileTexts. The cancel dialog is dismissed once with Nevermind and
 * confirmed the second time. The last check reads the order's status back from server.state, so it
 * proves that the cancel reached the server and not only the screen.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledFragment
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerUpdateTest.Companion.tileTexts
import java.io.File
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
class OrderTrackerTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `a customer with an order under way opens the app on its tracker, showing the order's state from the server, and cancels it there`() {
        val host = OrderHost(server)
        // This is the customer's only order, which the single() check at the end relies on.
        StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2))

        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)
        val pager = tracker.requireView().findViewById<ViewPager2>(R.id.tilesPager)
        // Waits until the tiles are bound; an empty list means the tracker's first fetch has not
        // been answered yet.
        val texts = AppHost.waitFor(server) { tileTexts(host, pager).takeIf { it.isNotEmpty() } }
        assertTrue(texts.toString(), texts.any { "Sample Pizzeria is confirming your order" in it })
        assertTrue(texts.toString(), "Your order was placed." in texts)
        AppHost.screenshot(main, File("target/order-tracker-screen.png"))
        // its cancel button opens the cancel dialog, on its own panel, closed by its "Nevermind"
        AppHost.tap(tracker.requireView(), "codf cancel my order")
        val cancel = host.shown<DialogCancelOrderV2>(main).requireView()
        AppHost.screenshot(main, File("target/cancel-order-dialog.png"), cancel.rootView)
        AppHost.tap(cancel, "Nevermind")
        // Waits until no DialogCancelOrderV2 remains, so the next lookup finds the newly opened
        // dialog and not the closing one.
        AppHost.waitFor(server) { main.takeIf { host.find(it.supportFragmentManager.fragments, DialogCancelOrderV2::class.java) == null } }
        // opened again, its "Cancel My Order" cancels the order at the server, and the tracker shows it cancelled
        AppHost.tap(tracker.requireView(), "codf cancel my order")
        AppHost.tap(host.shown<DialogCancelOrderV2>(main).requireView(), "Cancel My Order")
        host.shown<OrderCancelledFragment>(main)
        // single() also fails if the server holds more than one order for this customer.
        assertEquals("CANCELLED", server.state.orders[host.customerId]!!.single()["status"])
        AppHost.screenshot(main, File("target/order-cancelled-screen.png"))
    }
}
