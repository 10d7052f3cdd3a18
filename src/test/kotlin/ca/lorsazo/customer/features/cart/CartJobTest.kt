package ca.lorsazo.customer.features.cart

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost.add
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor
import ca.lorsazo.customer.uikit.pie.buttons.LargeIconButtonSecondary
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.menu.item.concrete.R as MenuR
import ca.lorsazo.customer.cart.sharedui.R as CartSharedR
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The cart: items added from a restaurant's menu item screen go through the app's OrderManager and
 * cart bridge to the stand-in's cart routes; the cart screen (opened by the app's cart action) shows the lines and the
 * totals the server priced, and a line tapped there opens the item's menu screen with the line's item from the server, where its quantity and option
 * are changed and saved, and the cart screen shows the line as the server priced it.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
class CartJobTest {

    private val server = ApiStandInServer().start()

    @Before
    fun useStandIn() {
        AppHost.useStandIn(server)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `two items added from the menu item screen are in the customer's cart, priced by the server`() {
        val customerId = signIn()
        val main = CartAppHost.startMain(server)
        add(server, main, "Sample Pizzeria", "Cheese Pizza")
        val cart = add(server, main, "Sample Pizzeria", "Build Your Own Pizza", "Small")
        // the cart button: a panel of its own colour, the line count and the subtotal drawn inside it
        val button = (main.findViewById<ViewGroup>(R.id.cart_button_container)).getChildAt(0)
        val panel = Rect().also { button.getGlobalVisibleRect(it) }
        assertTrue((button.background as ColorDrawable).color != TypedValue().also { main.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data)
        listOf(R.id.cart_button_quantity to "2", R.id.cart_button_price to "$22.00").map { (id, text) -> button.findViewById<TextView>(id).also { assertEquals(text, it.text.toString()) } }
            .forEach { val r = Rect().also { r -> it.getGlobalVisibleRect(r) }; assertTrue("$r in $panel", r.width() > 0 && panel.contains(r)) }
        AppHost.screenshot(main, File("target/cart-button.png"), button)

        // the server holds the customer's cart that the app shows
        val held = server.state.carts.getValue(cart.id)
        assertEquals("rest-0001" to customerId, held["restaurantId"] to held["customerId"])
        assertEquals(listOf("Cheese Pizza", "Build Your Own Pizza"), cart.lineItems.map { it.name })
        assertEquals(1200L + 1000L, cart.subtotal)
        assertEquals(299L, cart.deliveryFee)                 // the restaurant's first fee tier (below $25)
        assertEquals(2200L + 299L + 286L, cart.total)
        assertEquals(cart.total, (held["centsTotal"] as Number).toLong())
    }

    @Test
    fun `a line tapped in the cart opens the item's menu screen, where its quantity and option are changed and the cart shows them`() {
        signIn()
        val main = CartAppHost.startMain(server)
        add(server, main, "Sample Pizzeria", "Build Your Own Pizza", "Small")

        val cartScreen = CartAppHost.openCart(server, main, "rest-0001", "Build Your Own Pizza")
        CartAppHost.cartRow(cartScreen.requireView(), "Build Your Own Pizza")!!.performClick()
        val menu = CartAppHost.screen<Fragment>(server, main, R.id.menuFragment)
        AppHost.waitFor(server) { menu.requireView().findViewById<TextView>(MenuR.id.menu_header_title).takeIf { it.text == "Build Your Own Pizza" } }
        // the screen asked the server for the cart line's item with its choices
        assertTrue(server.answered.toString(), server.answered.any { "/cartV1/" in it && it.endsWith("/menuItem 200") })

        // the customer makes it two large ones and saves it: the server keeps the changed line
        val view = menu.requireView()
        clickableAncestor(CartAppHost.textView(server, view, "Large +$4.00")).performClick()
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(MenuR.id.menu_recycler_view) // the stepper is the list's last row
        val stepper = AppHost.waitFor(server) { list.scrollToPosition(list.adapter!!.itemCount - 1); view.findViewById<ViewGroup>(MenuR.id.menu_item_count_input_stepper) }
        all(stepper).filterIsInstance<LargeIconButtonSecondary>().last().performClick() // its plus
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.waitFor(server) { clickable(view.findViewById(MenuR.id.menu_bottom_button)) }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.waitFor(server) { server.answered.firstOrNull { it.startsWith("PUT /") && it.endsWith("/items 200") } }
        @Suppress("UNCHECKED_CAST")
        val line = (server.state.carts.values.single()["lineItems"] as List<Map<String, Any?>>).single()
        assertEquals(2 to listOf("opt-0001-4-l"), (line["quantity"] as Number).toInt() to (line["options"] as List<Map<String, Any?>>).map { it["optionItem"] })

        // back on the cart screen, the row shows the line as the server priced it: 2 x (1000 + Large's 400)
        val back = CartAppHost.screen<CartFragment>(server, main, R.id.cartFragment)
        val row = AppHost.waitFor(server) { CartAppHost.cartRow(back.requireView(), "Build Your Own Pizza")?.takeIf { it.findViewById<TextView>(R.id.cart_item_price).text.contains("28.00") } }
        assertTrue((row.parent as View).findViewById<TextView>(R.id.cart_item_line_items).text.contains("4.00"))
    }

    @Test
    fun `the cart screen tells how far the cart is from free delivery, and tells it anew when a line is removed`() {
        signIn()
        // the pizzeria delivers from $30.00: $12.00 + $10.00 is $8.00 away, then $12.00 alone $18.00
        @Suppress("UNCHECKED_CAST")
        (server.state.data.restaurant("rest-0001") as MutableMap<String, Any?>)["fees"] = listOf(linkedMapOf("orderMinimumCents" to 3000, "feeCents" to 299))
        val main = CartAppHost.startMain(server)
        add(server, main, "Sample Pizzeria", "Cheese Pizza")
        add(server, main, "Sample Pizzeria", "Build Your Own Pizza", "Small")
        val cart = CartAppHost.openCart(server, main, "rest-0001", "Build Your Own Pizza")
        fun prompts() = CartAppHost.texts(cart.requireView()).filter { main.getString(CartSharedR.string.cart_free_delivery_prompt_start) in it }
        AppHost.waitFor(server) { prompts().takeIf { it.any { "$8.00" in it } } }
        val subscriptions = cart.disposables.size()
        CartAppHost.cartRow(cart.requireView(), "Build Your Own Pizza")!!.findViewById<View>(R.id.cart_item_remove_button).performClick()
        AppHost.waitFor(server) { prompts().takeIf { it.size == 1 && "$18.00" in it.single() } }
        assertEquals(subscriptions, cart.disposables.size())
    }

    @Test
    fun `with home switched to pickup, the item added makes a pickup cart without delivery fee`() {
        signIn()
        val main = CartAppHost.startMain(server)
        val header = AppHost.waitFor(server) { fragments(main).filterIsInstance<HeaderFragment>().firstOrNull()?.view }
        DataBindingUtil.getBinding<FragmentHeaderBinding>(header)!!.pickupButton.performClick()
        AppHost.waitFor(server) { (orders().selectedOrderType == OrderType.PICKUP).takeIf { it } }

        val cart = add(server, main, "Sample Pizzeria", "Cheese Pizza")
        assertEquals(OrderType.PICKUP, cart.type)
        assertEquals(0L, cart.deliveryFee)
        assertEquals(1200L + 156L, cart.total)
        assertEquals("PICKUP", server.state.carts.getValue(cart.id)["type"])
    }

    @Test
    fun `an item of a second restaurant, once the customer discards the first one's cart, starts a new cart there`() {
        val customerId = signIn()
        val main = CartAppHost.startMain(server)
        val first = add(server, main, "Sample Pizzeria", "Cheese Pizza")
        // the sushi bar's menu asks before it opens the item's screen; the customer discards the pizzeria's cart
        val cart = add(server, main, "Sample Sushi Bar", "Cucumber Roll", confirm = true)
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.frd_cart_switch_discard), asked.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        assertEquals(listOf("Cucumber Roll"), cart.lineItems.map { it.name })
        assertTrue(cart.id != first.id)
        val held = server.state.carts.getValue(cart.id)
        assertEquals("rest-0002" to customerId, held["restaurantId"] to held["customerId"])
    }

    @Test
    fun `the cart screen shows the server's cart, and checkout asks a guest to log in`() {
        val main = openHome(server)
        add(server, main, "Sample Pizzeria", "Cheese Pizza", quantity = 2)

        val cart = CartAppHost.openCart(server, main, "rest-0001", "Cheese Pizza")
        // the line the server priced, in the screen's list
        val row = CartAppHost.cartRow(cart.requireView(), "Cheese Pizza")!!
        assertTrue(row.findViewById<TextView>(R.id.cart_item_price).text.contains("24.00"))
        // and its quantity as the row shows it: the string's words, then the line's 2
        row.findViewById<TextView>(R.id.cart_item_quantity).text.toString().let { assertTrue(it, it.endsWith(" 2")) }
        val checkout = cart.requireView().findViewById<TextView>(R.id.checkout_button)
        assertEquals(main.getString(R.string.ac_checkout), checkout.text.toString())
        assertTrue(checkout.isEnabled)
        AppHost.screenshot(main, File("target/cart-screen.png"))

        // a guest goes to create an account (or log in) before checkout
        checkout.performClick()
        CartAppHost.screen<Fragment>(server, main, R.id.createAccountFragment)
    }

    /** A signed-in customer whose address the server keeps too, so that the launcher opens home's restaurants. */
    private fun signIn(): String = CartAppHost.logIn(server).also { id ->
        orders().selectedOrderType = OrderType.DELIVERY // as the app starts (one JVM runs this class's tests, one app after another)
        server.state.addresses[id] = mutableListOf(linkedMapOf(
            "id" to "addr-1", "address" to "10 Sample Road, Sample City", "address1" to "10 Sample Road", "city" to "Sample City",
            "province" to "ON", "postalCode" to "K1A 0A1", "latitude" to 45.0, "longitude" to -75.0, "specialInstructions" to null,
        ))
    }

    private fun clickable(view: View): SemanticsNode? = composeRoots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = all(view).filterIsInstance<ViewRootForTest>()

    private fun orders() = GlobalContext.get().get<OrderManager>()
}
