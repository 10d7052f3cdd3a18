package ca.lorsazo.customer.features.checkout

import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.checkout.ui.SkippayViewState
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer

/**
 * Skip Pay at checkout (issue 14): the checkout asks the server for the customer's Skip Pay account (status, then
 * allowance); an employee who activated an invite sees Skip Pay with the employer's allowance, and with its toggle on
 * the order is placed with the allowance as corporate credits, so the card pays the rest. A customer without an
 * activated invite does not see Skip Pay.
 */
@RunWith(AppHostTestRunner::class)
class CheckoutSkipPayTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String
    private lateinit var restaurant: RestaurantSummary

    @Before
    fun logInWithACart() {
        AppHost.useStandIn(server)
        customerId = CartAppHost.logIn(server)
        restaurant = CartAppHost.openRestaurant()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `an activated employee sees the allowance at checkout, and with Skip Pay on the card pays the order less the allowance`() {
        server.state.skipPayInvites["invite-42"] =
            mutableMapOf("benefitRecipientId" to "recipient-7", "activatedBy" to customerId, "allowanceCents" to 1000L)
        val checkout = CartAppHost.openCheckout(server, restaurant)
        val shown = AppHost.waitFor(server) { checkout.skippayViewState.value as? SkippayViewState.SkippayEnabledState }
        assertEquals(1000L, shown.allowance)

        checkout.onSkipPayToggleChange(true, shown.allowance)       // the checkout screen's Skip Pay toggle, turned on
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        assertEquals(1000L, order["availableCorporateCredits"])
        @Suppress("UNCHECKED_CAST")
        val payment = (order["payments"] as List<Map<String, Any?>>).single()
        assertEquals((order["centsTotal"] as Long) - 1000L, payment["amount"])
    }

    @Test
    fun `a customer without an activated invite does not see Skip Pay at checkout`() {
        server.state.skipPayInvites["invite-42"] = mutableMapOf("benefitRecipientId" to "recipient-7", "allowanceCents" to 1000L)
        val checkout = CartAppHost.openCheckout(server, restaurant)
        assertEquals(SkippayViewState.SkippayHiddenState, AppHost.waitFor(server) { checkout.skippayViewState.value })
        assertTrue(server.served.any { it == "GET /v1/skip-pay/employees/$customerId/status" })
        assertTrue(server.served.none { "/allowance" in it })
    }
}
