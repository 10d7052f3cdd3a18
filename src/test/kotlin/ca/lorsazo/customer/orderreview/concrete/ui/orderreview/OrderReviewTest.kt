package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderReviewTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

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
}
