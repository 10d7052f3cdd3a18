/*
 * Walks from home's restaurant list into a restaurant's menu and on to an item's options screen,
 * taps options by their visible text, and presses add to cart. It then reads the resulting cart
 * from ApiStandInServer's state and from the requests it served. One case checks the item, options
 * and unit price the server recorded. Another leaves a required group unchosen and checks that the
 * screen marks it and sends nothing. A third calls Validate directly with min and max bounds.
 * Helpers find views by text and click their nearest clickable ancestor, polling while views are
 * still loading.
 */
package ca.lorsazo.customer.features.menuitem

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.menuItem.ui.command.Validate
import ca.lorsazo.customer.concrete.menuItem.ui.command.ValidateData
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.menuitem.ui.MenuItemDetailsFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemAdapter
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/** A menu item opened from the restaurant's menu, its options chosen and added: the server's cart holds it with them. */
@RunWith(AppHostTestRunner::class)
class MenuItemOptionsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the chosen options go into the server's cart with the item, priced by the server`() {
        // openItem returns the activity, used later to find fragments, together with the item
        // screen.
        val (main, item) = openItem("Build Your Own Pizza")
        // the bar reads the item's name
        assertTrue(all(item.requireView().findViewById(R.id.toolbar)).any { it is TextView && it.text.toString() == "Build Your Own Pizza" && it.isShown && it.width > 0 })
        // Options are chosen by their button text, matched either exactly or with a price suffix.
        tap(item, "Large")
        tap(item, "Extra Cheese")
        addToCart(item)

        // Polls until the server holds any cart; none exists before the add.
        val cart = AppHost.waitFor(server) { server.state.carts.values.firstOrNull() }
        @Suppress("UNCHECKED_CAST")
        val line = (cart["lineItems"] as List<Map<String, Any?>>).single()
        assertEquals("item-0001-4", line["menuItemId"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("Size" to "opt-0001-4-l", "Toppings" to "opt-0001-4-c"),
            (line["options"] as List<Map<String, Any?>>).map { it["optionGroup"] to it["optionItem"] }.toSet())
        // The expected unit price is the sum 1000 + 400 + 150 = 1550, as recorded by the server.
        assertEquals(1000L + 400 + 150, (line["priceEach"] as Number).toLong())
        // the screen closes back to the menu
        AppHost.waitFor(server) { fragments(main).filterIsInstance<MenuItemDetailsFragment>().isEmpty().takeIf { it } }
    }

    @Test
    fun `a required option left out keeps the item on its screen and out of the cart`() {
        val (main, item) = openItem("Build Your Own Pizza")
        tap(item, "Extra Cheese")
        val rows = item.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Reads the Size header from the adapter's current list on every call, so it sees the
        // state after validation; single fails on zero or several Size headers.
        fun sizeHeader() = (rows.adapter as MenuItemAdapter).currentList.filterIsInstance<MenuItemListItem.GroupHeader>().single { it.title == "Size" }
        // Before the add, the header is not flagged, even though no size is chosen yet.
        assertEquals(false, sizeHeader().invalid)
        addToCart(item)

        // the size group is marked as missing its choice, the button counts what is still required, and nothing is ordered
        val size = AppHost.waitFor(server) { sizeHeader().takeIf { it.invalid } }
        assertEquals("Choose One", size.subtitle)
        assertTrue(texts(item.requireView()).toString(), "1 Item Still Required" in texts(item.requireView()))
        // The same fragment instance is still added, so the screen did not close.
        assertTrue(fragments(main).any { it === item })
        // No served request mentions /carts, so the add never reached the server.
        assertTrue(server.served.toString(), server.served.none { "/carts" in it })
        assertTrue(server.state.carts.isEmpty())
    }

    @Test
    fun `an option with no upper bound validates whatever its minimum, one with a max only below it`() {
        // With max null the result is true for min 0 and for min 2; with max 3 it is true for min
        // 2 and false for min 3.
        assertTrue(Validate().execute(ValidateData(max = null, min = 0)))
        assertTrue(Validate().execute(ValidateData(max = null, min = 2)))
        assertTrue(Validate().execute(ValidateData(max = 3, min = 2)))
        assertEquals(false, Validate().execute(ValidateData(max = 3, min = 3)))
    }

    /** Home's list -> the restaurant -> the item's row in its menu -> the item screen with its options. */
    private fun openItem(name: String): Pair<MainActivity, MenuItemDetailsFragment> {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // The row's text view is found by name, and the click goes to its nearest clickable
        // ancestor.
        clickableAncestor(textView(list.requireView(), "Sample Pizzeria")).performClick()
        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        // the customer scrolls down the menu to the item
        val menu = all(details.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        // Each poll that misses scrolls the menu 100 px further down; null.also keeps the result
        // null on a miss, so the wait ends once the row is bound.
        val v = AppHost.waitFor(server) { all(menu).filterIsInstance<TextView>().firstOrNull { it.text.toString() == name } ?: null.also { menu.scrollBy(0, 100) } }
        clickableAncestor(v).performClick()
        // The fragment counts only once its view exists, since callers use requireView.
        val item = AppHost.waitFor(server) { fragments(main).filterIsInstance<MenuItemDetailsFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Waiting for the Large option makes sure the options are on screen before returning.
        textView(item.requireView(), "Large")
        return main to item
    }

    /** An option's button reads its name, and its price when it adds one ("Large - add $4.00"). */
    private fun tap(item: MenuItemDetailsFragment, option: String) {
        clickableAncestor(textView(item.requireView(), option)).performClick()
    }

    private fun addToCart(item: MenuItemDetailsFragment) {
        // all lists the button itself first, so the button takes the click if it is clickable;
        // otherwise its first clickable descendant does, else the button anyway.
        val button = item.requireView().findViewById<View>(R.id.add_to_cart_button)
        (all(button).firstOrNull { it.isClickable } ?: button).performClick()
    }

    /**
     * Matches exact text, or text followed by " - " as on an option with a price, polling until
     * such a TextView appears under root.
     */
    private fun textView(root: View, text: String): TextView =
        AppHost.waitFor(server) { all(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text || it.text.startsWith("$text - ") } }
}
