package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerUpdateTest.Companion.tileTexts
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** The tracker's cancel refused by the server (its own class: the app keeps statics from its first start). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackerCancelRefusedTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `cancelling an order that the server has already delivered shows the app's refusal`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)
        AppHost.waitFor(server) { tileTexts(host, tracker.requireView().findViewById(R.id.tilesPager)).takeIf { it.isNotEmpty() } }
        order["status"] = "COMPLETED" // delivered at the server, its live update not yet at the tracker
        AppHost.tap(tracker.requireView(), "codf cancel my order")
        AppHost.tap(host.shown<DialogCancelOrderV2>(main).requireView(), "Cancel My Order")
        // the server's 400 (CancelOrderErrorMapper's BAD_REQUEST): the dialog again, asking the customer to chat in
        val refusal = AppHost.waitFor(server) {
            host.find(main.supportFragmentManager.fragments, DialogCancelOrderV2::class.java)?.requireView()?.takeIf { "Just one more step." in host.texts(it) }
        }
        assertTrue(host.texts(refusal).toString(), "The restaurant can't cancel your order anymore. Please chat in to complete the cancellation." in host.texts(refusal))
        AppHost.tap(refusal, "Continue With My Order")
    }
}
