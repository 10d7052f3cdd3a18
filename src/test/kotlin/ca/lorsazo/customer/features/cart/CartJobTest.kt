package ca.lorsazo.customer.features.cart

import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost.add
import ca.lorsazo.customer.features.cart.CartAppHost.pizza
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOrderItem
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartViewModel
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The cart (issue 14): an item added from a restaurant's menu goes through the app's OrderManager and cart
 * bridge to the stand-in's cart routes; the cart screen (opened by the app's cart action) and its view model show
 * the lines and the totals the server priced.
 */
@RunWith(AppHostTestRunner::class)
class CartJobTest {

    private val server = ApiStandInServer().start()

    @Before
    fun useStandIn() = AppHost.useStandIn(server)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `an item added from the menu shows in the cart with the totals the server priced`() {
        val restaurant = CartAppHost.openRestaurant()
        val cart = add(server, pizza(quantity = 2))

        // the server holds the cart the app shows
        assertEquals("rest-0001", server.state.carts.getValue(cart.id)["restaurantId"])
        assertEquals(2400L, cart.subtotal)
        assertEquals(299L, cart.deliveryFee)                 // the restaurant's first fee tier (below $25)
        assertEquals(312L + 299L, cart.taxesAndFeesDetails.taxAndFeeTotal)
        assertEquals(2400L + 299L + 312L, cart.total)

        // the cart screen's view model, for this restaurant
        val viewModel = koin().get<CartViewModel> { parametersOf(restaurant, false) }
        val rows = AtomicReference<List<CartOrderItem>>()
        val shown = AtomicReference<Cart>()
        viewModel.orderItems.subscribe { rows.set(it) }
        viewModel.cart.subscribe { shown.set(it) }
        viewModel.viewCreated.accept(Unit)
        AppHost.waitFor(server) { rows.get() }
        assertEquals(listOf("Cheese Pizza" to 2), rows.get().map { it.item.name to it.item.quantity })
        assertEquals(cart.total, shown.get().total)
        assertEquals(listOf(312L), shown.get().taxes.map { it.total })
    }

    @Test
    fun `a second item and a changed quantity are repriced by the server, reaching free delivery`() {
        CartAppHost.openRestaurant()
        add(server, pizza(quantity = 1))

        val second = add(server, OrderItem("item-0001-2", "", "Veggie Pizza", 1, 1400, 0, emptyList(), null, 1400, 1400))
        assertEquals(listOf("Veggie Pizza", "Cheese Pizza"), second.lineItems.map { it.name })
        assertEquals(2600L, second.subtotal)
        assertEquals(0L, second.deliveryFee)                 // $25 and over: the free tier

        // the line already in the cart (by its server id) gets a new quantity
        val third = add(server, second.lineItems.first { it.name == "Cheese Pizza" }.copy(quantity = 3))
        assertEquals(listOf(1, 3), third.lineItems.map { it.quantity })
        assertEquals(1400L + 3 * 1200L, third.subtotal)
        assertEquals(third.total, (server.state.carts.getValue(third.id)["centsTotal"] as Number).toLong())
    }

    @Test
    fun `a pickup order's cart has no delivery fee`() {
        CartAppHost.openRestaurant()
        koin().get<OrderManager>().selectedOrderType = OrderType.PICKUP
        val cart = add(server, pizza(quantity = 1))
        assertEquals(OrderType.PICKUP, cart.type)
        assertEquals(0L, cart.deliveryFee)
        assertEquals(1200L + 156L, cart.total)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `the cart screen opened by the app's cart action shows the server's cart, and checkout asks a guest to log in`() {
        val main = CartAppHost.startMain(server)
        val restaurant = CartAppHost.openRestaurant()
        add(server, pizza(quantity = 2))

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val cart = CartAppHost.screen<CartFragment>(server, main, R.id.cartFragment)
        // the line the server priced, in the screen's list
        val name = AppHost.waitFor(server) { cart.requireView().findViewById<TextView>(R.id.cart_item_name)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Cheese Pizza", name.text.toString())
        assertTrue(cart.requireView().findViewById<TextView>(R.id.cart_item_price).text.contains("24.00"))
        val checkout = cart.requireView().findViewById<TextView>(R.id.checkout_button)
        assertEquals(main.getString(R.string.ac_checkout), checkout.text.toString())
        assertTrue(checkout.isEnabled)
        AppHost.screenshot(main, File("target/cart-screen.png"))

        // a guest goes to create an account (or log in) before checkout
        checkout.performClick()
        CartAppHost.screen<Fragment>(server, main, R.id.createAccountFragment)
    }

    private fun koin() = GlobalContext.get()
}
