package ca.lorsazo.customer.features.checkout.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.order.model.OrderItem
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Savings in the cart and at checkout: a cart with a free item offer applied shows the savings the server
 * worked out in the cart screen's list and on the checkout screen's savings card.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
class CheckoutSavingsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the cart and the checkout's savings card show what the applied free item saves`() {
        AppHost.useStandIn(server)
        CartAppHost.logIn(server)
        val main = CartAppHost.startMain(server)
        val restaurant = CartAppHost.openRestaurant("rest-0002")
        CartAppHost.add(server, OrderItem("item-0002-2", "", "Avocado Roll", 3, 2400, 0, emptyList(), null, 800, 2400))
        // the offer's Cucumber Roll, free once the rest reaches $20
        val cart = CartAppHost.add(server, OrderItem("item-0002-1", "", "Cucumber Roll", 1, 700, 0, emptyList(), null, 700, 700))
        assertEquals(700L, cart.highlightSavingsDetails!!.totalSavingsValue)

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val cartScreen = CartAppHost.screen<CartFragment>(server, main, R.id.cartFragment)
        // the banner's title with the amount saved, in the cart's list and then on the checkout's card
        val saving = main.getString(R.string.cart_savings_card_youre_saving) + " $7.00"
        AppHost.waitFor(server) { texts(cartScreen.requireView()).takeIf { saving in it } }
        cartScreen.requireView().findViewById<TextView>(R.id.checkout_button).performClick()
        val checkout = CartAppHost.screen<CheckoutFragment>(server, main, R.id.checkoutFragment)

        val card = DataBindingUtil.getBinding<FragmentCheckoutBinding>(checkout.requireView())!!.savingsCardContainer
        // with the count of offers applied
        val shown = AppHost.waitFor(server) { texts(card).takeIf { card.visibility == View.VISIBLE && saving in it } }
        assertTrue(shown.toString(), "1 " + main.resources.getQuantityString(R.plurals.cart_savings_card_n_discounts_applied, 1) in shown)
    }

    private fun texts(root: View): List<String> = composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
