package ca.lorsazo.customer.features.checkout.ui.payment

import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.checkout.ui.CreditPageFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The checkout's payment sheet (issue 14): the footer's payment selector opens the sheet for a customer whose saved card
 * is eligible for the partner's (CIBC) checkout offer; a card added on the sheet's form is the order's payment method,
 * tokenized when the order is placed, paid and kept among the customer's cards. Without an eligible card the selector
 * opens no sheet.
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
        val footer = CartAppHost.paymentFooter(checkout)
        // the checkout has asked for the customer's eligible partner cards before the selector opens the sheet
        AppHost.waitFor(server) { server.served.firstOrNull { "eligible-credit-cards" in it } }
        val sheet = AppHost.waitFor(server) {
            footer.viewPaymentSelector.performClick()
            CartAppHost.nav(main).currentDestination?.takeIf { it.id == R.id.checkoutPaymentFragment }
        }.let { CartAppHost.screen<CheckoutPaymentFragment>(server, main, R.id.checkoutPaymentFragment) }

        // the credit card page: "add a card", then the form
        val page = AppHost.waitFor(server) { sheet.childFragmentManager.fragments.filterIsInstance<CreditPageFragment>().firstOrNull()?.takeIf { it.view != null } }
        DataBindingUtil.getBinding<ViewCheckoutPaymentCreditBinding>(page.requireView())!!.viewAddCreditCard!!.root.performClick()
        val form = page.creditCardFormVm.uiModel
        // field by field, as the customer types (the form keeps only the latest input until it has taken it)
        listOf(
            Triple(form::onCardNumberEntered, form.creditCardNumber, "4242424242424242"), Triple(form::onExpiryDateEntered, form.expiryDate, "122030"),
            Triple(form::onCVVEntered, form.cvv, "123"), Triple(form::onPostalCodeEntered, form.postalCode, "K1A0A1"),
        ).forEach { (field, input, text) -> 
            field(text)
            val taken = AppHost.waitFor(server) { input.value.takeIf { it.value == text } }
        }
        val button = DataBindingUtil.getBinding<FragmentCheckoutPaymentBinding>(sheet.requireView())!!.selectPaymentBtn
        AppHost.waitFor(server) { button.takeIf { it.isEnabled } }.performClick()

        // the sheet closes; the footer names the new card, and the order is placed with it
        CartAppHost.pressPay(server, checkout, "4242")
        CartAppHost.trackerOpened(server, main)
        @Suppress("UNCHECKED_CAST")
        val payment = (server.state.orders.getValue(customerId).single()["payments"] as List<Map<String, Any?>>).single()
        assertEquals("************4242", payment["maskedCardNumber"])
        @Suppress("UNCHECKED_CAST")
        val saved = server.state.customers.getValue(customerId)["creditCards"] as List<Map<String, Any?>>
        assertEquals(listOf("************0012", "************4242"), saved.map { it["maskedNumber"] })
    }

    @Test
    fun `without a saved card of the partner's program the payment selector opens no sheet`() {
        logIn(bin = "424242")
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        val footer = CartAppHost.paymentFooter(checkout)
        AppHost.waitFor(server) { server.served.firstOrNull { "eligible-credit-cards" in it } }
        AccountAppHost.settle()

        footer.viewPaymentSelector.performClick()
        AccountAppHost.settle()
        assertEquals(R.id.checkoutFragment, CartAppHost.nav(main).currentDestination?.id)
    }
}
