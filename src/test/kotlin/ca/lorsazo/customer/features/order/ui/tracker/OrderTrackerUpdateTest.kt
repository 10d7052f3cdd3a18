/*
 * Checks that the tracker fetches the order again from the server after the app returns from the
 * background, and provides tileTexts, which the other tracker tests import. The order is advanced,
 * then the activity is paused and stopped for about six seconds. After it resumes, the test
 * expects a new order-tracker fetch and a tile past the confirming step.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import com.lorretor.lorsazo_android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** The tracker following an order's state on the server (its own class: the app keeps statics from its first start). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackerUpdateTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    companion object {
        /** The tracker's tiles as the pager shows them, one page after another. */
        fun tileTexts(host: OrderHost, pager: ViewPager2): List<String> {
            // ViewPager2 keeps its pages in an internal RecyclerView, which is its only child.
            val list = pager.getChildAt(0) as RecyclerView
            val adapter = list.adapter!!
            // Creates and binds a new holder for every adapter position, so pages the pager has
            // not laid out are read too; these holders are never attached to the list.
            return (0 until adapter.itemCount).flatMap { position ->
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                // The adapter's holder type is not known here, so it is cast to call
                // bindViewHolder.
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
                host.texts(holder.itemView)
            }
        }
    }

    @Test
    fun `the tracker shows the order's next state from the server when the customer comes back to it`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val launched = host.launchController()
        val tracker = host.shown<OrderTrackerFragment>(launched.get())
        val pager = tracker.requireView().findViewById<ViewPager2>(R.id.tilesPager)
        AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.any { "Sample Pizzeria is confirming your order" in it } } }

        // the restaurant confirms while the customer is away from the app (past the tracker's 5 s pause debounce)
        StandInOrders.advance(order)
        // Fetches are counted before the customer leaves, so the later check proves that a fetch
        // happened after the resume.
        val fetched = server.served.count { "order-tracker/1001?reviewStatus=false" in it }
        launched.pause().stop()
        // 60 steps of 100 ms make about 6 s on both the looper's clock and the wall clock, which
        // outlasts the 5 s debounce.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        launched.start().resume()

        val texts = AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.none { "is confirming your order" in it } } }
        // A count strictly above the earlier one means the tracker fetched again, rather than
        // relying only on its live channel.
        assertTrue(server.served.toString(), server.served.count { "order-tracker/1001?reviewStatus=false" in it } > fetched)
        assertTrue(texts.toString(), texts.any { "Sample Pizzeria confirmed your order" in it || "Sample Pizzeria is preparing your order" in it })
    }
}
