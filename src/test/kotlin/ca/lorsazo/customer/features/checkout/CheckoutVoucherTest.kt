package ca.lorsazo.customer.features.checkout

import arrow.core.Option
import arrow.core.orNull
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiStandInServer
import java.util.concurrent.atomic.AtomicReference

/**
 * A voucher at checkout (issue 14): the customer types a code in the checkout's voucher dialog and presses OK; the
 * dialog applies it to the cart on the server (PUT .../coupons/{code}), and the order the checkout then places is
 * charged less. A code the server does not know leaves the dialog open with the app's voucher error.
 */
@RunWith(AppHostTestRunner::class)
class CheckoutVoucherTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String
    private lateinit var restaurant: RestaurantSummary

    @Before
    fun logInWithACart() {
        AppHost.useStandIn(server)
        customerId = CartAppHost.logIn(server)
        restaurant = CartAppHost.openRestaurant()
        server.state.vouchers["SAVE5"] = mapOf("centsOff" to 500L)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a valid voucher applied at checkout lowers what the server charges for the placed order`() {
        val checkout = CartAppHost.openCheckout(server, restaurant)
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
        CartAppHost.openCheckout(server, restaurant)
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
}
