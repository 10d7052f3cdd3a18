package ca.lorsazo.customer.analytics

import android.os.Bundle
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Analytics of a placed order: once the order is paid, payment completion hands the trackers a GTM
 * "purchase" payload built from the order (Firebase logs it through the app's AnalyticsImpl), and Braze the purchase
 * with the conversion data checkout stored for the order. The app's Analytics and Braze manager are wrapped in Koin:
 * each call goes on to the real one and is kept here.
 */
@RunWith(AppHostTestRunner::class)
class PurchaseAnalyticsTest {

    private val server = ApiStandInServer().start()
    private val payloads = CopyOnWriteArrayList<Pair<String, Bundle>>()

    /** The app's Analytics, each call recorded and handed on. */
    private class Recording(private val real: Analytics, private val payloads: MutableList<Pair<String, Bundle>>) : Analytics by real {
        override fun trackGtmPayload(payload: GtmPayload) {
            payloads += payload.name to payload.bundle
            real.trackGtmPayload(payload)
        }
    }

    /** The app's Braze manager, its purchases recorded and handed on. */
    private class RecordingBraze(private val real: IBrazeManager, private val purchases: MutableList<Pair<OrderDetailed, ConversionTracking.TrackingData>>) : IBrazeManager by real {
        override fun trackPurchase(order: OrderDetailed, trackingData: ConversionTracking.TrackingData) {
            purchases += order to trackingData
            real.trackPurchase(order, trackingData)
        }
    }
    private val brazePurchases = CopyOnWriteArrayList<Pair<OrderDetailed, ConversionTracking.TrackingData>>()

    @Before
    fun start() {
        AppHost.useStandIn(server)
        val real = GlobalContext.get().get<Analytics>()
        val braze = GlobalContext.get().get<IBrazeManager>()
        loadKoinModules(module {
            single<Analytics> { Recording(real, payloads) }
            single<IBrazeManager> { RecordingBraze(braze, brazePurchases) }
        })
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a paid order is reported to the trackers as a purchase with its id, restaurant and total, and to Braze with its customer`() {
        val customerId = CartAppHost.logIn(server)
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        CartAppHost.trackerOpened(server, main)

        val order = server.state.orders.getValue(customerId).single()
        val purchase = AppHost.waitFor(server) { payloads.firstOrNull { it.first == "purchase" }?.second }
        assertEquals(order["orderId"], purchase.getString("transaction_id"))
        assertEquals("rest-0001", purchase.getString("restaurant_id"))
        assertEquals((order["centsTotal"] as Long) / 100.0, purchase.getDouble("value"), 0.001)
        assertEquals(24.0, purchase.getDouble("food_amount_total"), 0.001)       // two pizzas at 12.00
        assertEquals(1, purchase.getParcelableArrayList<Bundle>("items")!!.size)  // one line item
        assertEquals(1, payloads.count { it.first == "purchase" })                // reported once
        // Braze gets the purchase with the customer and cart checkout stored for this order
        val (brazeOrder, tracking) = brazePurchases.single()
        assertEquals(order["orderId"], brazeOrder.id)
        assertEquals(customerId, tracking.customer.id)
        assertEquals(2, tracking.cart.lineItems.sumOf { it.quantity })
    }
}
