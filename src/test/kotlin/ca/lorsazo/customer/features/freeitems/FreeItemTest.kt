package ca.lorsazo.customer.features.freeitems

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import arrow.core.orNull
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.freeitems.ui.FreeItemBottomSheet
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.menu.item.concrete.R as MenuR
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentFreeItemBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Free items: a cart whose order reaches the restaurant's free item offer (the server's
 * restaurantOffers.freeItems) opens the free item sheet over the cart, showing the offered item as the server
 * describes it; adding it opens the item's menu screen, whose add button puts it in the cart with the offer applied.
 * Under the minimum the item is charged in full and no sheet opens.
 */
@RunWith(AppHostTestRunner::class)
class FreeItemTest {

    private val server = ApiStandInServer().start()

    @Before
    fun useStandIn() = AppHost.useStandIn(server)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a cart that reaches the offer's minimum shows the free item sheet with the offered item`() {
        val main = CartAppHost.startMain(server)
        val restaurant = CartAppHost.openRestaurant("rest-0002")
        val cart = CartAppHost.add(server, OrderItem("item-0002-2", "", "Avocado Roll", 3, 2400, 0, emptyList(), null, 800, 2400))
        // the server's offer: $20 reached, the Cucumber Roll not yet in the cart
        val offer = cart.restaurantOffers!!.freeItems.single()
        assertEquals("offer-0002-1" to 0L, offer.offerId to offer.remainderToQualify)

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val sheet = CartAppHost.screen<FreeItemBottomSheet>(server, main, R.id.freeItemBottomSheet)
        val name = AppHost.waitFor(server) { sheet.requireView().findViewById<TextView>(R.id.free_item_preview_name).takeIf { it.text.isNotEmpty() } }
        assertEquals("Cucumber Roll", name.text.toString())
        assertEquals("$7.00", sheet.requireView().findViewById<TextView>(R.id.free_item_preview_actual_price).text.toString())

        DataBindingUtil.getBinding<FragmentFreeItemBinding>(sheet.requireView())!!.freeItemPositive.performClick()
        val menu = CartAppHost.screen<Fragment>(server, main, R.id.menuFragment)

        AppHost.waitFor(server) { menu.requireView().findViewById<TextView>(MenuR.id.menu_header_title).takeIf { it.text == "Cucumber Roll" } }
        // the menu screen's add button puts the free item in the cart, where the server applies the offer to its line
        val add = menu.requireView().findViewById<View>(MenuR.id.menu_bottom_button)
        AppHost.waitFor(server) { clickable(add) }.config[SemanticsActions.OnClick].action!!.invoke()
        val lines = AppHost.waitFor(server) { server.state.carts[cart.id]?.get("lineItems").let { it as List<Map<String, Any?>> }.takeIf { it.size == 2 } }
        val free = lines.single { it["menuItemId"] == "item-0002-1" }
        assertEquals(700L to 0L, free["totalDiscounts"] to free["total"])
        assertEquals(free["id"], server.state.carts[cart.id]!!.freeItem()["appliedToLineItemId"])
        // the app's cart is the server's answer, the free item applied
        AppHost.waitFor(server) { GlobalContext.get().get<OrderManager>().currentCart.orNull()?.takeIf { it.isFreeItemApplied() } }
        // back on the cart screen, the free item's row shows its offer price
        val cartScreen = CartAppHost.screen<CartFragment>(server, main, R.id.cartFragment)
        assertEquals("$0.00", AppHost.waitFor(server) { row(cartScreen.requireView(), "Cucumber Roll")?.offerPrice() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the offer's item under the order minimum is charged in full and offered no sheet`() {
        val main = CartAppHost.startMain(server)
        val restaurant = CartAppHost.openRestaurant("rest-0002")
        CartAppHost.add(server, OrderItem("item-0002-1", "", "Cucumber Roll", 1, 700, 0, emptyList(), null, 700, 700))
        val cart = CartAppHost.add(server, OrderItem("item-0002-2", "", "Avocado Roll", 1, 800, 0, emptyList(), null, 800, 800))
        // $8.00 besides the offered item: $12.00 short of the $20 minimum
        val offer = cart.restaurantOffers!!.freeItems.single()
        assertEquals(1200L to false, offer.remainderToQualify to offer.isApplied)
        assertEquals(1500L, cart.subtotal)

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val cartScreen = CartAppHost.screen<CartFragment>(server, main, R.id.cartFragment)
        val row = AppHost.waitFor(server) { row(cartScreen.requireView(), "Cucumber Roll") }
        assertEquals(null to "$7.00", row.offerPrice() to row.findViewById<TextView>(R.id.cart_item_price).text.toString())
        // well past the cart's offer debounce (300 ms) the cart is still on screen, no free item sheet over it
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(R.id.cartFragment, CartAppHost.nav(main).currentDestination?.id)
    }

    /** The cart screen's row of the item named [name]. */
    private fun row(view: View, name: String): View? =
        if (view.id == R.id.cart_item_root_layout && view.findViewById<TextView>(R.id.cart_item_name).text.toString() == name) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it), name) } }

    private fun View.offerPrice(): String? =
        findViewById<TextView>(R.id.cart_item_offer_price).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.freeItem() = ((this["restaurantOffers"] as Map<String, Any?>)["freeItems"] as List<Map<String, Any?>>).single()

    private fun clickable(view: View): SemanticsNode? = composeRoots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
