package ca.lorsazo.customer.features.order.ui.tracker

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerUpdateTest.Companion.tileTexts
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.OrderReviewFragment
import com.lorretor.lorsazo_android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** The tracker coming back to an order that ended while the customer was away (its own class: the app keeps statics from its first start). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackerFinishedTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    private fun idle(millis: Int) = repeat(millis / 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

    @Test
    fun `an order delivered while the customer is away opens no live connection when the customer comes back to its tracker`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val launched = host.launchController()
        val tracker = host.shown<OrderTrackerFragment>(launched.get())
        val pager = tracker.requireView().findViewById<ViewPager2>(R.id.tilesPager)
        AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.any { "Sample Pizzeria is confirming your order" in it } } }

        // the customer leaves the app (past the tracker's 5 s pause debounce: its live connection closed), and meanwhile
        // the restaurant accepts, a courier is assigned, picks the food up and delivers it
        launched.pause().stop()
        idle(6000)
        repeat(4) { StandInOrders.advance(order) }
        val sockets = server.served.count { it.startsWith("GET /app/") }
        launched.start().resume()

        // the tracker's refetch finds the order delivered: the app moves on to its review, and the ended tracker opens
        // no new live connection (Pusher's websocket) that nothing would close
        host.shown<OrderReviewFragment>(launched.get())
        idle(3000)
        assertEquals(server.served.toString(), sockets, server.served.count { it.startsWith("GET /app/") })
    }
}
