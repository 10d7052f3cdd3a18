package ca.lorsazo.customer.features.checkout

import arrow.core.Option
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogFragment
import ca.lorsazo.customer.features.order.model.OrderItem
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutVoucherBinding
import com.lorretor.lorsazo_android.databinding.FragmentVoucherDialogBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBinding
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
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
import android.graphics.Rect
import android.os.Looper
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.features.checkout.ui.CheckoutFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorretor.lorsazo_android.databinding.FragmentMeetWithCourierBinding
import org.robolectric.Shadows.shadowOf
import ca.lorsazo.customer.features.checkout.ui.SkippayViewState
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import common.model.RedeemOptionStatus
import common.services.rewards.DisabledReason
import common.services.rewards.RewardsCheckoutAvailability
import common.services.rewards.RewardsCheckoutParams
import common.services.rewards.RewardsConfigResponse
import common.services.rewards.RewardsOptionLevel
import common.services.rewards.RewardsServices

/**
 * Checkout and payment: a logged-in customer without a saved card takes the cart to checkout
 * (prepare-checkout, as the cart's checkout button calls it), types a card into the payment sheet's form (a mistyped
 * number shows the form's error), and the checkout places the order: the cart is checked out into an order, the card
 * is tokenized and the order paid with the token. The total the screen shows is what the card pays, and a card kept at
 * one checkout pays the next. A cart that delivers free reaches the checkout screen; there, a voucher typed in the
 * dialog that the voucher row opens is applied to the cart on the server (PUT .../coupons/{code}) and lowers the total
 * shown and the charge; a code the server does not know leaves the dialog open with the app's voucher error. An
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
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `a card typed into the payment sheet pays the order placed from the checkout screen, the server keeps the card, the app opens its tracker, and the next checkout offers and pays with that card`() {
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        AppHost.screenshot(main, File("target/checkout-screen.png"))
        val shown = CartAppHost.totalShown(server, checkout)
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
        assertEquals(CartAppHost.cents(shown), payment["amount"])      // the card pays the total shown
        // "save card" was left on: the card is among the customer's cards
        @Suppress("UNCHECKED_CAST")
        val saved = server.state.customers.getValue(customerId)["creditCards"] as List<Map<String, Any?>>
        assertEquals(listOf("************4242"), saved.map { it["maskedNumber"] })

        // the next checkout's payment sheet lists the kept card once (no card entered again); chosen there, it pays
        val next = CartAppHost.checkoutScreen(server, main)
        val page = CartAppHost.creditPage(server, next, CartAppHost.paymentFooter(next).viewPaymentSelector)
        val rows = DataBindingUtil.getBinding<ViewCheckoutPaymentCreditBinding>(page.requireView())!!.cardsContainer
        val cards = AppHost.waitFor(server) { all(rows).filter { it.id == R.id.masked_number }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(true), cards.map { "4242" in (it as TextView).text })
        clickableAncestor(cards.single()).performClick()
        // the chosen card's radio shows, checked
        val radio = clickableAncestor(cards.single()).findViewById<RadioButton>(R.id.radio_selected)
        AppHost.waitFor(server) { radio.takeIf { it.isChecked && it.isShown && it.width > 0 && it.height > 0 } }
        AppHost.screenshot(main, File("target/payment-sheet.png"), radio.rootView)
        CartAppHost.choosePayment(server, page)
        CartAppHost.pressPay(server, next, "4242")
        val second = AppHost.waitFor(server) { server.state.orders.getValue(customerId).getOrNull(1)?.takeIf { it["status"] == "PENDING" } }
        CartAppHost.trackerOpened(server, main)   // the job's end: no payment check left in flight once the server stops
        @Suppress("UNCHECKED_CAST")
        assertEquals("************4242", (second["payments"] as List<Map<String, Any?>>).single()["maskedCardNumber"])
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a cart that delivers free reaches checkout, where a voucher typed from the voucher row, an unknown code refused, lowers the total shown and the charge`() {
        server.state.vouchers["SAVE5"] = mapOf("centsOff" to 500L)
        val main = CartAppHost.startMain(server)
        // $26.50: the restaurant delivers free from $25
        val water = OrderItem("item-0001-3", "", "Sparkling Water", 1, 250, 0, emptyList(), null, 250, 250)
        val checkout = CartAppHost.checkoutScreen(server, main, listOf(CartAppHost.pizza(quantity = 2), water))
        val before = CartAppHost.cents(CartAppHost.totalShown(server, checkout))
        val details = checkout.childFragmentManager.findFragmentById(R.id.paymentDetailsFragment)!!.requireView()
        assertTrue(main.getString(R.string.vpt_0_00_delivery_fee) in CartAppHost.texts(details))

        // the voucher row's text, tapped, reaches the row, which opens the voucher dialog
        val row = checkout.childFragmentManager.findFragmentById(R.id.voucherFragment)!!
        val text = texts(row.requireView()).single { it.text.isNotEmpty() }
        assertSame(DataBindingUtil.getBinding<FragmentCheckoutVoucherBinding>(row.requireView())!!.addVoucherView, clickableAncestor(text))
        clickableAncestor(text).performClick()
        val dialog = AppHost.waitFor(server) { row.childFragmentManager.findFragmentByTag(VoucherDialogFragment.TAG)?.takeIf { it.isResumed } }
        val form = DataBindingUtil.getBinding<FragmentVoucherDialogBinding>(dialog.requireView())!!

        // the dialog checks a code 300 ms after its last key, off the main thread (a later check clears the refusal); the customer taps once it is back
        val checked = AtomicReference<Option<String>>()
        form.vm!!.errorText.subscribe { checked.set(it) }
        form.voucherEditText.setText("NOPE")
        AppHost.waitFor(server) { checked.get()?.takeIf { it.isEmpty() } }
        form.fvdOkButton.performClick()
        AppHost.waitFor(server) { form.voucherTextLayout.error?.toString()?.takeIf { it == main.getString(R.string.fvd_voucher_error) } }
        // the refusal is drawn in the dialog, with a size
        AppHost.waitFor(server) { texts(dialog.requireView()).singleOrNull { it.text.toString() == main.getString(R.string.fvd_voucher_error) && it.isShown && it.width > 0 && it.height > 0 } }
        form.voucherEditText.setText("SAVE5 ")
        form.fvdOkButton.performClick()
        AppHost.waitFor(server) { dialog.isAdded.takeIf { !it } }                // valid: the dialog closes
        val shown = CartAppHost.cents(CartAppHost.totalShown(server, checkout) { CartAppHost.cents(it) == before - 500 })

        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        CartAppHost.trackerOpened(server, main)
        // the order's price, less the voucher's 5 dollars, is the total shown, and the card pays it
        assertEquals(shown, order["centsTotal"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(shown, (order["payments"] as List<Map<String, Any?>>).single()["amount"])
    }

    @Test
    fun `a customer who picks the curb, then the door, and comes back to checkout from the gift card screen, has the door's instructions reach the order`() {
        // the curb option and checkout's gift card row, from Remote Config
        GlobalContext.get().get<FirebaseRemoteConfig>()
            .setDefaultsAsync(mapOf("toggle_curbside_pickup" to true, "toggle_gift_card_redemption_at_checkout_enabled" to true))
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        val courier = DataBindingUtil.getBinding<FragmentMeetWithCourierBinding>(
            checkout.childFragmentManager.findFragmentById(R.id.meetWithCourierFragment)!!.requireView()
        )!!
        tapScrolledTo(checkout, main.getString(R.string.mwc_meet_at_curb))
        courier.textInputEditTextMeetAtCurbInstructions.setText("Blue car at the curb")
        tapScrolledTo(checkout, main.getString(R.string.mwc_delivery_to_my_door))
        courier.textInputEditTextDeliveryToMyDoorInstructions.setText("Ring twice")

        // the gift card row opens the gift card screen; the customer comes back without redeeming and pays
        tapScrolledTo(checkout, main.getString(R.string.giftcard_checkout_redeem_a_gift_card))
        CartAppHost.screen<Fragment>(server, main, R.id.giftCardFragment)
        main.onBackPressedDispatcher.onBackPressed()
        val back = CartAppHost.screen<CheckoutFragment>(server, main, R.id.checkoutFragment)
        CartAppHost.payWithNewCard(server, back, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        CartAppHost.trackerOpened(server, main)
        assertEquals("Ring twice", (order["information"] as Map<*, *>)["specialInstructions"])
    }

    @Test
    fun `a voucher typed at checkout brings the stacking warning, whose OK asks the server once to remove the cart's vouchers`() {
        server.state.vouchers["SAVE5"] = mapOf("centsOff" to 500L)
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        val row = checkout.childFragmentManager.findFragmentById(R.id.voucherFragment)!!
        clickableAncestor(texts(row.requireView()).single { it.text.isNotEmpty() }).performClick()
        val dialog = AppHost.waitFor(server) { row.childFragmentManager.findFragmentByTag(VoucherDialogFragment.TAG)?.takeIf { it.isResumed } }
        val form = DataBindingUtil.getBinding<FragmentVoucherDialogBinding>(dialog.requireView())!!
        form.voucherEditText.setText("SAVE5")
        form.fvdOkButton.performClick()

        // the cart, now with a voucher, brings checkout's stacking warning; its OK removes the cart's vouchers
        val warning = AppHost.waitFor(server) {
            ((checkout.childFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as AlertDialogFragment?)?.dialog as AlertDialog?)?.takeIf { it.isShowing }
        }
        assertEquals(main.getString(R.string.stack_voucher_warning_message), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitFor(server) { warning.takeIf { !it.isShowing } }
        fun removals() = server.served.filter { it.startsWith("DELETE ") && it.substringBefore('?').endsWith("/coupons") }
        AppHost.waitFor(server) { removals().takeIf { it.isNotEmpty() } }
        // a moment more for any later request; the warning's one OK sends one removal
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(1, removals().size)
    }

    /** The text [words] on the checkout screen, scrolled to and tapped. */
    private fun tapScrolledTo(checkout: CheckoutFragment, words: String) {
        val text = AppHost.waitFor(server) { texts(checkout.requireView()).singleOrNull { it.text.toString() == words && it.isShown } }
        text.requestRectangleOnScreen(Rect(0, 0, text.width, text.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.tap(checkout.requireView(), words)
    }

    private fun texts(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    private fun clickableAncestor(view: View): View = if (view.isClickable) view else clickableAncestor(view.parent as View)

    @Test
    fun `an activated employee sees the allowance at checkout, and with Skip Pay on the card pays the order less the allowance`() {
        server.state.skipPayInvites["invite-42"] =
            mutableMapOf("benefitRecipientId" to "recipient-7", "activatedBy" to customerId, "allowanceCents" to 1000L)
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        val shown = AppHost.waitFor(server) { checkout.vm.skippayViewState.value as? SkippayViewState.SkippayEnabledState }
        assertEquals(1000L, shown.allowance)

        checkout.vm.onSkipPayToggleChange(true, shown.allowance)    // the checkout screen's Skip Pay toggle, turned on
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        CartAppHost.trackerOpened(server, main)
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

    @Test
    fun `a cannabis order that has the points and the total for a reward still has that reward disabled at checkout, as its rewards are`() {
        val rewards = koin().get<RewardsServices>()
        // the programme's config as the server sends it: options of 1,000 to 4,000 points
        rewards.loadRewardsConfig(RewardsConfigResponse.Success(
            """{"tiers":[{"ordinal":1,"name":"Member","earningRate":0.05,"minimumOrders":0},{"ordinal":2,"name":"Insider","earningRate":0.1,"minimumOrders":10}],
                "redemptionOptions":[{"ordinal":1,"points":1000},{"ordinal":2,"points":2000},{"ordinal":3,"points":3000},{"ordinal":4,"points":4000}]}"""
        ))
        // 1,250 points and a $50.00 order: enough for the first option, worth $1.00
        val checkout = rewards.loadRewardsAtCheckout(RewardsCheckoutParams(availablePoints = 1250, totalOrder = 5000, isSkippay = false,
            isCashOrder = false, isAlcoholOrder = false, isCannabisOrder = true, isFullyPaidWithSkipCreditsOrder = false))

        val disabled = checkout as RewardsCheckoutAvailability.Disabled
        assertEquals(DisabledReason.CANNABIS_ORDER, disabled.reason)
        assertEquals(RedeemOptionStatus.DISABLED, disabled.formatter.getRedeemOptionStatusByLevel(RewardsOptionLevel.FIRST).status)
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
