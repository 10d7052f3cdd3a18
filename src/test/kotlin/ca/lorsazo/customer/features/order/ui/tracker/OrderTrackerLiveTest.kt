package ca.lorsazo.customer.features.order.ui.tracker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerUpdateTest.Companion.tileTexts
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders
import stubs.server.StandInPusher

/** The open tracker following the order live through Pusher (its own class: the app keeps statics from its first start). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackerLiveTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    /** The texts of the page the tracker's pager shows. */
    private fun shownTexts(host: OrderHost, pager: ViewPager2): List<String>? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.let { host.texts(it.itemView) }

    @Test
    fun `an open tracker shows the order's next states as the server sends them, the courier's steps too`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)
        val pager = tracker.requireView().findViewById<ViewPager2>(R.id.tilesPager)
        // it opens on the newest step
        AppHost.waitFor(server) { shownTexts(host, pager)?.takeIf { t -> t.any { "Sample Pizzeria is confirming your order" in it } } }
        // the tracker follows the order's channel (Pusher, its auth from the server)
        AppHost.waitFor(server) { StandInPusher.isSubscribed("private-order-tracker-1001").takeIf { it } }
        // with its channel joined, the tracker raises no connection error
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        val fetched = server.served.count { "order-tracker/1001?reviewStatus=false" in it }

        StandInOrders.advance(order)

        val texts = AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.none { "is confirming your order" in it } } }
        assertTrue(texts.toString(), texts.any { "Sample Pizzeria confirmed your order" in it || "Sample Pizzeria is preparing your order" in it })
        // the confirmed order's notice, closed by its OK
        val notice = host.shown<DialogResponsibilityV2>(main).requireView()
        AppHost.screenshot(main, File("target/order-confirmed-dialog.png"), notice.rootView)
        AppHost.tap(notice, "ok all caps")
        AppHost.waitFor(server) { main.takeIf { host.find(it.supportFragmentManager.fragments, DialogResponsibilityV2::class.java) == null } }
        AppHost.waitFor(server) { shownTexts(host, pager)?.takeIf { t -> t.any { "Your courier will be matched" in it } } }

        // the courier's steps keep the order's status, and reach the open tracker too: assigned, then the food picked up,
        // when the chat with the courier opens
        StandInOrders.advance(order)
        AppHost.waitFor(server) { shownTexts(host, pager)?.takeIf { t -> t.any { "Sample Pizzeria is preparing your order" in it } } }
        StandInOrders.advance(order)
        AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.any { "Casey picked up your order" in it } } }
        AppHost.waitFor(server) { shownTexts(host, pager)?.takeIf { t -> t.any { "Casey is on the way with your order" in it } } }
        AppHost.waitFor(server) { tracker.requireView().findViewById<View>(R.id.courierChat).takeIf { it.isShown && it.hasOnClickListeners() } }
        assertEquals(fetched, server.served.count { "order-tracker/1001?reviewStatus=false" in it })
    }
}
