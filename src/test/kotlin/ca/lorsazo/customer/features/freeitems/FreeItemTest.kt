package ca.lorsazo.customer.features.freeitems

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.freeitems.ui.FreeItemBottomSheet
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderItem
import arrow.core.orNull
import org.koin.core.context.GlobalContext
import ca.lorsazo.customer.menu.item.concrete.R as MenuR
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentFreeItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Free items (issue 14): a cart whose order reaches the restaurant's free item offer (the server's
 * restaurantOffers.freeItems) opens the free item sheet over the cart, showing the offered item as the server
 * describes it; adding it opens the item's menu screen, whose add button puts it in the cart with the offer applied.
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
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.freeItem() = ((this["restaurantOffers"] as Map<String, Any?>)["freeItems"] as List<Map<String, Any?>>).single()

    private fun clickable(view: View): SemanticsNode? = composeRoots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
