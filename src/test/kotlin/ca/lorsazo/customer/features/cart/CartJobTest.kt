package ca.lorsazo.customer.features.cart

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import arrow.core.None
import arrow.core.orNull
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOrderItem
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartViewModel
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantsSearchParameters
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import stubs.server.ApiStandInServer

/**
 * The cart (issue 14): an item added from a restaurant's menu goes through the app's OrderManager and cart
 * bridge to the stand-in's cart routes, and the cart screen's view model (as CartFragment gets it from Koin,
 * with the restaurant it is opened for) shows the lines and the totals the server priced.
 */
@RunWith(AppHostTestRunner::class)
class CartJobTest {

    private val server = ApiStandInServer().start()
    private lateinit var restaurant: RestaurantSummary

    @Before
    fun useStandIn() = AppHost.useStandIn(server)

    /** The restaurant list as the home screen loads it, then the menu the user opens (its partner). */
    private fun openRestaurant() {
        val summaries = koin().get<GatewayCustomer>()
            .getRestaurants(RestaurantsSearchParameters(None, "DELIVERY", Coordinates(45.0, -75.0)))
            .blockingGet().orNull()!!
        restaurant = summaries.restaurants.first { it.id == "rest-0001" }
        koin().get<ICurrentPartnerProvider>().lastDisplayedPartner =
            Partner(restaurant.id, restaurant.name, restaurant.fees, null, restaurant.isRetailMenu, null)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin() // the next test's SkipApplication starts Koin again
    }

    @Test
    fun `an item added from the menu shows in the cart with the totals the server priced`() {
        openRestaurant()
        val orderManager = koin().get<OrderManager>()
        val added = AtomicReference<CartState>()
        orderManager.updateCartItem(pizza(quantity = 2)).subscribe { added.set(it) }
        val state = AppHost.waitFor(server) { added.get() } as CartState.Success
        val cart = state.value.orNull()!!

        // the server holds the cart the app shows
        val stored = server.state.carts.getValue(cart.id)
        assertEquals("rest-0001", stored["restaurantId"])
        assertEquals(2400L, cart.subtotal)
        assertEquals(299L, cart.deliveryFee)                 // the restaurant's first fee tier (below $25)
        assertEquals(312L + 299L, cart.taxesAndFeesDetails.taxAndFeeTotal)
        assertEquals(2400L + 299L + 312L, cart.total)

        // the cart screen, opened for this restaurant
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
        openRestaurant()
        val orderManager = koin().get<OrderManager>()
        val states = AtomicReference<CartState>()
        orderManager.updateCartItem(pizza(quantity = 1)).subscribe { states.set(it) }
        (AppHost.waitFor(server) { states.get() } as CartState.Success).value.orNull()!!

        states.set(null)
        orderManager.updateCartItem(OrderItem("item-0001-2", "", "Veggie Pizza", 1, 1400, 0, emptyList(), null, 1400, 1400))
            .subscribe { states.set(it) }
        val second = (AppHost.waitFor(server) { states.get()?.takeIf { it is CartState.Success } } as CartState.Success).value.orNull()!!
        assertEquals(listOf("Veggie Pizza", "Cheese Pizza"), second.lineItems.map { it.name })
        assertEquals(2600L, second.subtotal)
        assertEquals(0L, second.deliveryFee)                 // $25 and over: the free tier

        // the line already in the cart (by its server id) gets a new quantity
        states.set(null)
        val line = second.lineItems.first { it.name == "Cheese Pizza" }
        orderManager.updateCartItem(line.copy(quantity = 3)).subscribe { states.set(it) }
        val third = (AppHost.waitFor(server) { states.get()?.takeIf { it is CartState.Success } } as CartState.Success).value.orNull()!!
        assertEquals(listOf(1, 3), third.lineItems.map { it.quantity })
        assertEquals(1400L + 3 * 1200L, third.subtotal)
        assertEquals(third.total, (server.state.carts.getValue(third.id)["centsTotal"] as Number).toLong())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `the cart screen opened by the app's cart action shows the server's cart, and checkout asks a guest to log in`() {
        val main = startMain()
        openRestaurant()
        val added = AtomicReference<CartState>()
        koin().get<OrderManager>().updateCartItem(pizza(quantity = 2)).subscribe { added.set(it) }
        AppHost.waitFor(server) { added.get() as? CartState.Success }

        nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val cart = screen<CartFragment>(main, R.id.cartFragment)
        // the line the server priced, in the screen's list
        val name = AppHost.waitFor(server) { cart.requireView().findViewById<TextView>(R.id.cart_item_name)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Cheese Pizza", name.text.toString())
        assertTrue(cart.requireView().findViewById<TextView>(R.id.cart_item_price).text.contains("24.00"))
        val checkout = cart.requireView().findViewById<TextView>(R.id.checkout_button)
        assertEquals(main.getString(R.string.ac_checkout), checkout.text.toString())
        assertTrue(checkout.isEnabled)

        // a guest goes to create an account (or log in) before checkout
        checkout.performClick()
        screen<Fragment>(main, R.id.createAccountFragment)
    }

    private fun startMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val next = AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun nav(main: MainActivity) = navHost(main).navController

    private fun <T : Fragment> screen(main: MainActivity, destinationId: Int): T = AppHost.waitFor(server) {
        @Suppress("UNCHECKED_CAST")
        (navHost(main).childFragmentManager.primaryNavigationFragment as T?)
            ?.takeIf { nav(main).currentDestination?.id == destinationId && it.isResumed && it.view != null }
    }

    private fun pizza(quantity: Int) =
        OrderItem("item-0001-1", "", "Cheese Pizza", quantity, 1200L * quantity, 0, emptyList(), null, 1200, 1200L * quantity)

    private fun koin() = GlobalContext.get()
}
