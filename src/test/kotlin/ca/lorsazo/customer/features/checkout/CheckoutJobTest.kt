package ca.lorsazo.customer.features.checkout

import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import org.junit.Assert.assertFalse
import ca.lorsazo.customer.features.checkout.ui.stubs.ErrorDialogViewStub
import com.lorretor.lorsazo_android.R
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.server.ApiStandInServer
import arrow.core.Option
import arrow.core.orNull
import ca.lorsazo.customer.features.checkout.ui.SkippayViewState
import ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub

/**
 * Checkout and payment (issues 14, 27): a logged-in customer without a saved card takes the cart to checkout
 * (prepare-checkout, as the cart's checkout button calls it), types a card into the payment sheet's form (a mistyped
 * number shows the form's error), and the checkout places the order: the cart is checked out into an order, the card
 * is tokenized and the order paid with the token.
 * A voucher typed in the checkout's voucher dialog is applied to the cart on the server (PUT .../coupons/{code}) and
 * lowers the order's charge; a code the server does not know leaves the dialog open with the app's voucher error. An
 * employee who activated a Skip Pay invite sees the employer's allowance, which with Skip Pay on the card does not pay;
 * a customer without an activated invite does not see Skip Pay.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
class CheckoutJobTest {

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
    fun `a card typed into the payment sheet pays the order placed from the checkout screen, the server keeps the card, and the app opens its tracker`() {
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        AppHost.screenshot(main, File("target/checkout-screen.png"))
        // the footer's "select payment" opens the payment sheet's card form; a number that fails the Luhn check shows its error
        val form = CartAppHost.cardForm(server, checkout)
        CartAppHost.typeCard(server, form, "4242424242424241")
        val error = main.getString(ca.lorsazo.customer.concrete.creditcard.R.string.invalid_card_number)
        AppHost.waitFor(server) { CartAppHost.formTexts(form).takeIf { error in it } }
        CartAppHost.typeCard(server, form, "4242424242424242")
        CartAppHost.addCard(server, form, save = true)
        CartAppHost.pressPay(server, checkout, "4242")

        // checkout hands the order to payment completion, which asks the server for the payment's status and, paid, opens the order's tracker
        val tracker = CartAppHost.trackerOpened(server, main)
        val order = server.state.orders.getValue(customerId).single()
        assertEquals(order["orderId"], tracker.orderId)
        assertEquals("PENDING", order["status"])                  // paid: placed for the restaurant
        // subtotal, delivery fee, tax and the courier tip the checkout sent
        assertEquals(2 * 1200L + 299L + 312L + (order["tip"] as Long), order["centsTotal"])
        @Suppress("UNCHECKED_CAST")
        val payment = (order["payments"] as List<Map<String, Any?>>).single()
        assertEquals("************4242", payment["maskedCardNumber"])
        // "save card" was left on: the card is among the customer's cards
        @Suppress("UNCHECKED_CAST")
        val saved = server.state.customers.getValue(customerId)["creditCards"] as List<Map<String, Any?>>
        assertEquals(listOf("************4242"), saved.map { it["maskedNumber"] })
    }

    @Test
    fun `a restaurant that closed before the order is placed gets no order, and checkout says it is closed`() {
        val checkout = checkoutScreen()
        val dialog = AtomicReference<ErrorDialogViewStub>()
        checkout.vm.showErrorDialog.subscribe { dialog.set(it) }
        @Suppress("UNCHECKED_CAST")
        (server.state.data.restaurant("rest-0001") as MutableMap<String, Any?>)["isOpen"] = false

        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")

        val shown = AppHost.waitFor(server) { dialog.get() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ca_restaurant_closed_title), shown.title)
        assertTrue(server.state.orders[customerId].isNullOrEmpty())
        assertTrue(server.state.cardTokens.isEmpty())
    }

    @Test
    fun `a valid voucher applied at checkout lowers what the server charges for the placed order`() {
        server.state.vouchers["SAVE5"] = mapOf("centsOff" to 500L)
        val checkout = openCheckout()
        // the checkout's voucher row opens the add-voucher dialog (VoucherDialogFragment) and lists the cart's vouchers
        val row = GlobalContext.get().get<CheckoutVoucherViewModel>()
        val listed = AtomicReference<List<VoucherViewStub>>()
        row.vouchers.subscribe { listed.set(it) }
        val voucher = GlobalContext.get().get<VoucherDialogViewModel>()
        val dismissed = AtomicReference<Unit>()
        voucher.dismissDialog.subscribe { dismissed.set(it) }
        voucher.textChanged.accept("SAVE5 ")
        voucher.okClicked.accept(Unit)
        AppHost.waitFor(server) { dismissed.get() }                // valid: the dialog closes
        val applied = AppHost.waitFor(server) { listed.get()?.singleOrNull() }.reference
        assertEquals("SAVE5" to 500L, applied.code to applied.savings)

        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        // subtotal, delivery fee, tax and tip, less the voucher's 5 dollars; the card pays that
        assertEquals(2 * 1200L + 299L + 312L + (order["tip"] as Long) - 500L, order["centsTotal"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(order["centsTotal"], (order["payments"] as List<Map<String, Any?>>).single()["amount"])
    }

    @Test
    fun `an unknown code shows the app's voucher error and leaves the cart's price as it was`() {
        openCheckout()
        val voucher = GlobalContext.get().get<VoucherDialogViewModel>()
        val error = AtomicReference<Option<String>>()
        voucher.errorText.subscribe { error.set(it) }
        voucher.textChanged.accept("NOPE")
        voucher.okClicked.accept(Unit)

        val shown = AppHost.waitFor(server) { error.get()?.orNull() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvd_voucher_error), shown)
        assertTrue(server.served.any { "coupons/NOPE" in it })      // the server refused it
        assertTrue(server.state.carts.values.single()["voucherCodes"] == null)
    }

    @Test
    fun `an activated employee sees the allowance at checkout, and with Skip Pay on the card pays the order less the allowance`() {
        server.state.skipPayInvites["invite-42"] =
            mutableMapOf("benefitRecipientId" to "recipient-7", "activatedBy" to customerId, "allowanceCents" to 1000L)
        val checkout = checkoutScreen()
        val shown = AppHost.waitFor(server) { checkout.vm.skippayViewState.value as? SkippayViewState.SkippayEnabledState }
        assertEquals(1000L, shown.allowance)

        checkout.vm.onSkipPayToggleChange(true, shown.allowance)    // the checkout screen's Skip Pay toggle, turned on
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
        val checkout = openCheckout()
        assertEquals(SkippayViewState.SkippayHiddenState, AppHost.waitFor(server) { checkout.skippayViewState.value })
        assertTrue(server.served.any { it == "GET /v1/skip-pay/employees/$customerId/status" })
        assertTrue(server.served.none { "/allowance" in it })
    }

    /** Two pizzas in the cart, then the cart's checkout button: the cart navigates to checkout with the server's preparation. */
    private fun openCheckout(): CheckoutViewModel {
        val params = CartAppHost.checkoutParams(server, restaurant)
        assertEquals(customerId, params.preparation.customer.id)
        assertFalse(params.hasGooglePay)                          // the Google Pay stand-in is never ready
        return koin().get<CheckoutViewModel> { parametersOf(params) }
    }

    /** The same, from the launcher through the cart screen's checkout button to the checkout screen. */
    private fun checkoutScreen() = CartAppHost.checkoutScreen(server, CartAppHost.startMain(server))

    private fun koin() = GlobalContext.get()
}
