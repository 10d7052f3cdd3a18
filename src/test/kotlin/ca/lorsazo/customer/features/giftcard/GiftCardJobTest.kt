package ca.lorsazo.customer.features.giftcard

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsFragment
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentGiftCardsAltBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandInServer

/**
 * Gift cards: a logged-in customer redeems a gift card's claim code on the gift cards screen; the
 * server adds its amount to the customer's credit once, which checkout takes off the card's charge and the order
 * placed uses up (a second order's checkout takes none off), and a second redemption is refused. Redeemed from
 * checkout's gift card row, the card shows checkout, on coming back, one success message with its amount.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
class GiftCardJobTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String

    @Before
    fun logIn() {
        AppHost.useStandIn(server)
        customerId = CartAppHost.logIn(server)
        // a $25 card sold to someone, its code given to the customer
        server.state.giftCards["ABCD2345EFGH6789"] = mutableMapOf("amount" to 2500L, "redeemedBy" to null)
    }

    @After
    fun stop() {
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `a gift card's code redeemed on the gift cards screen becomes the customer's credit, which checkout takes off the card's charge`() {
        val main = CartAppHost.startMain(server)
        val screen = openGiftCards(main)
        redeem(screen, "abcd-2345-efgh-6789")

        // the server marks the card redeemed, then credits the customer
        AppHost.waitFor(server) { server.state.customers.getValue(customerId)["creditBalanceCents"].takeIf { it != 0L } }
        assertEquals(customerId, server.state.giftCards.getValue("ABCD2345EFGH6789")["redeemedBy"])
        assertEquals(2500L, server.state.customers.getValue(customerId)["creditBalanceCents"])
        // one tap sends the code once: the success message shows, and no error dialog over it
        AccountAppHost.settle()
        assertEquals(server.served.toString(), 1, server.served.count { it.endsWith("/gift-cards/ABCD2345EFGH6789/redeem") })
        assertTrue(DataBindingUtil.getBinding<FragmentGiftCardsAltBinding>(screen.requireView())!!.successMessageText.isShown)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        // at checkout the credit pays $25 of the order, the card what the screen shows as the rest
        val checkout = CartAppHost.checkoutScreen(server, main)
        val shown = CartAppHost.totalShown(server, checkout)
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        @Suppress("UNCHECKED_CAST")
        val paid = (order["payments"] as List<Map<String, Any?>>).single()["amount"]
        assertEquals((order["centsTotal"] as Long) - 2500L, paid)
        assertEquals(CartAppHost.cents(shown), paid)

        // the credit is used up: once the tracker opens, the next order's checkout shows no credit, the whole total to pay
        CartAppHost.trackerOpened(server, main)
        val again = CartAppHost.checkoutScreen(server, main)
        CartAppHost.totalShown(server, again) { CartAppHost.cents(it) == order["centsTotal"] }
        val details = again.childFragmentManager.findFragmentById(R.id.paymentDetailsFragment)!!.requireView()
        assertFalse(CartAppHost.texts(details).toString(), again.getString(R.string.checkout_skip_credits) in CartAppHost.texts(details))
        assertEquals(0L, server.state.customers.getValue(customerId)["creditBalanceCents"])
    }

    @Test
    fun `a redeemed gift card is refused and the customer is told so`() {
        server.state.giftCards.getValue("ABCD2345EFGH6789")["redeemedBy"] = "someone-else"
        val screen = openGiftCards(CartAppHost.startMain(server))
        redeem(screen, "ABCD2345EFGH6789")

        val dialog = AppHost.waitFor(server) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(screen.getString(R.string.fgc_gift_card_already_redeemed_error), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(0L, server.state.customers.getValue(customerId)["creditBalanceCents"])
        // one request, one dialog
        AccountAppHost.settle()
        assertEquals(server.served.toString(), 1, server.served.count { it.endsWith("/gift-cards/ABCD2345EFGH6789/redeem") })
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun `a gift card redeemed from checkout's gift card row shows checkout one success message, with its amount, on coming back`() {
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("toggle_gift_card_redemption_at_checkout_enabled" to true))
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        // checkout's "redeem a gift card" row opens the gift card screen, where the code is typed and redeemed
        val row = AppHost.waitFor(server) { checkout.requireView().findViewById<TextView>(R.id.gift_card_fragment).takeIf { it.isShown } }
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true) // scrolled to
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.tap(checkout.requireView(), checkout.getString(R.string.giftcard_checkout_redeem_a_gift_card))
        val sheet = CartAppHost.screen<Fragment>(server, main, R.id.giftCardFragment).requireView()
        views<TextInputEditText>(sheet).single().setText("ABCD2345EFGH6789")
        AppHost.tap(sheet, checkout.getString(R.string.giftcard_checkout_redeem))
        AppHost.waitFor(server) { server.state.customers.getValue(customerId)["creditBalanceCents"].takeIf { it != 0L } }

        // the customer goes back to checkout (the screen stays after its success), which handles the amount handed to
        // it once: the null that checkout stores after it came back to it without end, each time a message without amount
        val handed = mutableListOf<Long?>()
        CartAppHost.nav(main).getBackStackEntry(R.id.checkoutFragment).savedStateHandle.getLiveData<Long?>("REDEEMED_GIFT_CARD").observeForever {
            handed += it
            if (handed.size > 2) throw AssertionError("checkout handled the redeemed gift card again: $handed")
        }
        main.onBackPressedDispatcher.onBackPressed()
        val back = CartAppHost.screen<Fragment>(server, main, R.id.checkoutFragment)
        val message = back.getString(R.string.rewards_coupon_applied_message) + "\n" + back.getString(R.string.gift_card_redeemed_message, 2500L.centsToStringDollars())
        AppHost.waitFor(server) { snackbarMessages(main).takeIf { it.isNotEmpty() } }
        AccountAppHost.settle()
        assertEquals(listOf(message), snackbarMessages(main))
        assertEquals(listOf(2500L, null), handed)
    }

    private fun openGiftCards(main: MainActivity): GiftCardsFragment {
        CartAppHost.nav(main).navigate(WelcomeNavDirections.toGiftCards())
        return CartAppHost.screen(server, main, R.id.giftCardsFragment)
    }

    /** Types the code in the claim field and presses redeem once the screen has checked the code. */
    private fun redeem(screen: Fragment, code: String) {
        val view = screen.requireView()
        views<TextInputEditText>(view).single().setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the screen checks the code after typing pauses
        val redeem = AppHost.waitFor(server) { views<MaterialButton>(view).firstOrNull { it.id != R.id.buyNowButton && it.isEnabled } }
        redeem.performClick()
    }

    /** The success messages that checkout's snackbars show. */
    private fun snackbarMessages(main: MainActivity): List<String> =
        views<TextView>(main.window.decorView).filter { it.parent?.parent?.parent is Snackbar.SnackbarLayout && it.isShown }.map { it.text.toString() }

    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}
