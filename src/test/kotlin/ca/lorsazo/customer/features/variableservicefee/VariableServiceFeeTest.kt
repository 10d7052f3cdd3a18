package ca.lorsazo.customer.features.variableservicefee

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailHeaderFragment
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import androidx.navigation.fragment.NavHostFragment
import ca.lorsazo.customer.uikit.R as UikitR
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailHeaderBinding
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.shim.order.OrderType
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer

/**
 * The variable service fee: a restaurant whose service-fee model the server holds shows the server's
 * short service fee text under its header when the user opens it from Home, and the server charges that fee on its
 * carts (a line of the cart's taxes and fees, in its total).
 */
@RunWith(AppHostTestRunner::class)
class VariableServiceFeeTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `a restaurant with a service fee shows the server's service fee text in its header`() {
        val serviceFee = openRestaurant("rest-0003")
        AppHost.waitFor(server) { serviceFee.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals("5% service fee", serviceFee.text.toString())
        assertTrue(server.served.toString(), server.served.any { it == "GET /partners/rest-0003/service-fee-models?orderType=DELIVERY" })
    }

    @Test
    fun `switching to pickup, where the restaurant's model charges no fee, hides the service fee line`() {
        val serviceFee = openRestaurant("rest-0003")
        AppHost.waitFor(server) { serviceFee.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }

        val orders = GlobalContext.get().get<OrderManager>()
        orders.selectedOrderType = OrderType.PICKUP
        try {
            AppHost.waitFor(server) { serviceFee.takeIf { it.visibility == View.GONE } }
            assertTrue(server.served.toString(), server.served.any { it == "GET /partners/rest-0003/service-fee-models?orderType=PICKUP" })
        } finally {
            orders.selectedOrderType = OrderType.DELIVERY // the app's order manager outlives this test's app (a static)
        }
    }

    @Test
    fun `when the service fee service fails the header shows the app's default service fee text`() {
        server.state.serviceFeeModelsFailing = true
        val serviceFee = openRestaurant("rest-0003")
        AppHost.waitFor(server) { serviceFee.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals(serviceFee.context.getString(UikitR.string.variable_service_fee_default_text), serviceFee.text.toString())
    }

    @Test
    fun `the restaurant's cart is charged the service fee among its taxes and fees`() {
        AppHost.useStandIn(server)
        CartAppHost.openRestaurant("rest-0003")
        val cart = CartAppHost.add(server, OrderItem("item-0003-1", "", "Plain Burger", 2, 1800, 0, emptyList(), null, 900, 1800))

        // 5% of the food subtotal, next to the 13% tax (the restaurant's delivery fee has a row of its own)
        val fees = cart.taxesAndFeesDetails.taxesAndFees.associate { it.name to it.appliedValue }
        assertEquals(mapOf("Sales tax" to 234L, "Service fee" to 90L), fees)
        assertEquals(234L + 90L, cart.taxesAndFeesDetails.taxAndFeeTotal)
        assertEquals(1800L + 234L + 199L + 90L, cart.total)
    }

    /** Home, then the restaurant [id] opened as Home's list opens a tapped one (its step 3 trampoline); answers the header's service fee line. */
    private fun openRestaurant(id: String): TextView {
        val main = openHome(server)
        val home = AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val restaurant = CartAppHost.openRestaurant(id)
        NavHostFragment.findNavController(home).navigate(HomeFragmentDirections.toStep3Trampoline(Step3Params(restaurant, false)))
        val header = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailHeaderFragment>().firstOrNull()?.view }
        return DataBindingUtil.getBinding<FragmentRestaurantDetailHeaderBinding>(header)!!.restaurantsDetailFragmentServiceFee
    }

}
