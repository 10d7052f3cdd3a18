package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewFragment
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter.OrderReviewAdapter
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
class OrderReviewTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `a delivered order not yet reviewed opens the app on its review, starting with the courier`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        // the restaurant accepts, a courier is assigned, picks the food up and delivers it
        repeat(4) { StandInOrders.advance(order) }

        val main = host.launch()
        val review = host.shown<OrderReviewFragment>(main)
        host.shown<CourierReviewFragment>(main)
        assertTrue(server.served.toString(), server.served.any { "/order-tracker/${order["orderNumber"]}?reviewStatus=true" in it })
        assertTrue(review.isAdded)
    }

    @Test
    fun `rating the courier thumbs up and submitting stores the courier's review on the server`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        val courier = host.shown<CourierReviewFragment>(main)
        val adapter = courier.requireView().findViewById<RecyclerView>(R.id.fcr_recycler).adapter as OrderReviewAdapter

        // the rows the courier review shows: the thumbs, then (once one is picked) the tags and the submit button
        AppHost.waitFor(server) { adapter.currentList.filterIsInstance<AdapterReviewItems.ThumbsHeaderItem>().firstOrNull() }
            .clickListener.thumbsClick(ThumbsHeaderState.THUMBS_UP.pos)
        AppHost.waitFor(server) { adapter.currentList.filterIsInstance<AdapterReviewItems.ReviewSubmitItem>().firstOrNull() }
            .clickListener.onSubmitReviewClicked()

        val review = AppHost.waitFor(server) { order["courierReviewDetails"] as Map<*, *>? }
        assertEquals("POSITIVE", review["score"])
        assertEquals(true, order["needsReview"])
    }
}
