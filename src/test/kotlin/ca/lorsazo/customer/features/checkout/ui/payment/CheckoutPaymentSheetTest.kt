package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The checkout's payment sheet for a customer whose saved card is eligible for the partner's (CIBC)
 * checkout offer: the footer opens the sheet, and a card added on the sheet's form is the order's payment method,
 * tokenized when the order is placed, paid and kept among the customer's cards. (A customer without such a card goes
 * the same way in CheckoutJobTest.)
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutPaymentSheetTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String

    @Before
    fun partnerOffer() {
        AppHost.useStandIn(server)
        // partnerships and offers, from Remote Config
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("toggle_partnership_and_offers" to true))
        // the restaurant's delivery fee comes with the partner's delivery pass
        @Suppress("UNCHECKED_CAST")
        (server.state.data.restaurant("rest-0001") as MutableMap<String, Any?>)["fees"] =
            listOf(linkedMapOf("orderMinimumCents" to 0, "feeCents" to 299, "pass" to "CIBC"))
    }

    /** A customer with a saved card of [bin], who linked an account to the partner program. */
    private fun logIn(bin: String) {
        customerId = CartAppHost.logIn(
            server, listOf(
                linkedMapOf(
                    "cardId" to "card-1", "token" to "card-1", "cardType" to "VISA", "currency" to "CAD",
                    "maskedNumber" to "************0012", "validated" to true, "createdTime" to 1L, "bin" to bin,
                )
            )
        )
        server.state.partnerLinks[customerId] = mutableMapOf("CIBC" to "4500 **** **** 0012")
    }

    @After
    fun stop() {
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `a card added on the payment sheet pays the order and is saved`() {
        logIn(bin = "450060")
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        // the checkout has asked for the customer's eligible partner cards before the footer opens the sheet
        AppHost.waitFor(server) { server.served.firstOrNull { "eligible-credit-cards" in it } }
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242", save = true)
        CartAppHost.trackerOpened(server, main)
        @Suppress("UNCHECKED_CAST")
        val payment = (server.state.orders.getValue(customerId).single()["payments"] as List<Map<String, Any?>>).single()
        assertEquals("************4242", payment["maskedCardNumber"])
        @Suppress("UNCHECKED_CAST")
        val saved = server.state.customers.getValue(customerId)["creditCards"] as List<Map<String, Any?>>
        assertEquals(listOf("************0012", "************4242"), saved.map { it["maskedNumber"] })
    }
}
