/*
 * Drives Home's order-history tab end to end against ApiStandInServer. openHistory stores a
 * delivered order, runs the caller's placeMore, opens Home, switches the bottom navigation to the
 * history tab and waits for the first row that has a receipt button. The tests reorder from that
 * row and from the receipt's details, check that another order's disabled Reorder survives a
 * failed reorder, check that an unknown server status leaves the delivered row listed, and search
 * for a term with no match. orderInCart reads the cart from Koin's OrderManager to confirm that a
 * reorder reached the app's cart.
 */
package ca.lorsazo.customer.features.order.ui.history

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.activities.MainActivity
import com.lorretor.lorsazo_android.databinding.FragmentOrderHistoryAltBinding
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.details.OrderDetailsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInNetwork
import stubs.server.StandInOrders
import androidx.appcompat.app.AlertDialog
import arrow.core.orNull
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.cart.ui.cart.ui.CartFragment
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.uikit.R as UiKitR
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** Home's order-history tab for a signed-in customer: their past orders from the server, each opening its details. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderHistoryTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    /**
     * Home's order-history tab for [host]'s customer with a delivered order (and what [placeMore] places after it),
     * once the delivered order's row shows.
     */
    private fun openHistory(host: OrderHost, placeMore: () -> Unit = {}): Pair<MainActivity, View> {
        // Stored before placeMore runs, so it is the customer's first order and any order that
        // placeMore stores comes after it as #1002.
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2, "item-0001-3" to 1))
        // Four advances carry the order through accepted, courier assigned and picked up to
        // delivered.
        repeat(4) { StandInOrders.advance(order) }
        // Runs after the delivered order exists and before the app opens, so anything it stores is
        // in the history's first fetch.
        placeMore()
        val main = HomeRestaurantsTest.openHome(server)
        AccountAppHost.closeNotificationRationale(server, main)
        val home = host.shown<HomeFragment>(main)
        (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_order_history
        val list = host.shown<OrderHistoryFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Takes the first laid-out child that has a receipt button; waitFor keeps polling while
        // the list is still empty.
        return main to AppHost.waitFor(server) { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.view_receipt_button) != null } }
    }

    @Test
    fun `the order-history tab lists the customer's delivered order, whose Reorder (again after a failure) and Reorder on its receipt's details open the restaurant with the order's items in the cart`() {
        val host = OrderHost(server)
        val (main, row) = openHistory(host)
        assertTrue(host.texts(row).toString(), host.texts(row).any { "Sample Pizzeria" in it })
        // the stand-in numbers the first order 1001
        assertTrue(host.texts(row).toString(), "#1001" in host.texts(row))
        // Checks that the list was fetched from this customer's orders endpoint.
        assertTrue(server.served.toString(), server.served.any { it.startsWith("GET /customer/v1/customers/${host.customerId}/orders") })
        AppHost.screenshot(main, File("target/order-history-screen.png"))

        // Reorder meets a dropped connection once: the error dialog's "try again" reorders, and the cart opens
        StandInNetwork.set(server, true)
        AppHost.tap(row, "Reorder")
        // The dialog is found through Robolectric's ShadowDialog, and its decor view holds the
        // title, message and button texts.
        val dialog = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.window!!.decorView
        // Built from the uikit string resources, so the check follows their text; the last entry
        // is the try-again label that is tapped below.
        val words = listOf(UiKitR.string.default_alert_no_internet_error_title, UiKitR.string.default_alert_no_internet_error_message, UiKitR.string.default_dialog_try_again).map { main.getString(it) }
        assertTrue(host.texts(dialog).toString(), host.texts(dialog).containsAll(words))
        // The connection comes back before the retry, so the try-again reorder succeeds and the
        // cart opens.
        StandInNetwork.set(server, false)
        AppHost.tap(dialog, words.last())
        val cart = host.shown<CartFragment>(main)
        // The visible cart row is not enough: the wait also requires orderInCart, so the app's
        // cart model holds both lines with their quantities.
        AppHost.waitFor(server) { CartAppHost.cartRow(cart.requireView(), "Sparkling Water")?.takeIf { orderInCart() } }
        // Back returns to Home, where the history fragment is looked up again below.
        main.onBackPressedDispatcher.onBackPressed()

        // The history fragment is searched for among the activity's fragments again after Back,
        // and the wait lasts until it is present.
        AppHost.tap(AppHost.waitFor(server) { host.find(main.supportFragmentManager.fragments, OrderHistoryFragment::class.java) }.requireView(), "View receipt")
        val details = host.shown<OrderDetailsFragment>(main)
        val lines = details.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val texts = AppHost.waitFor(server) { host.texts(lines).takeIf { t -> t.any { "Cheese Pizza" in it } } }
        assertTrue(texts.toString(), listOf("Cheese Pizza", "Sparkling Water", "$26.50").all { it in texts })
        // a delivered order can be reordered: the button reads its words within the window
        val reorder = details.requireView().findViewById<TextView>(R.id.order_details_reorder_button)
        // getGlobalVisibleRect fills drawn with the part of the button that is on screen. An empty
        // rect, or a bottom below the decor view's height, would mean the button is clipped off
        // the window.
        val drawn = Rect().also { reorder.getGlobalVisibleRect(it) }
        assertTrue("$drawn", reorder.isShown && reorder.text == "Reorder" && !drawn.isEmpty && drawn.bottom <= main.window.decorView.height)
        AppHost.screenshot(main, File("target/order-details-screen.png"))
        AppHost.tap(reorder, "Reorder")
        host.shown<RestaurantDetailsFragment>(main)
        // Two reorder answers with status 200 are expected: the row's retried reorder and this one
        // from the details. The first attempt, made with the connection dropped, has no 200
        // answer.
        AppHost.waitFor(server) { orderInCart().takeIf { it && server.answered.count { "/reorder/" in it && it.endsWith(" 200") } == 2 } }
    }

    @Test
    fun `once another order's reorder fails, an order that can't be reordered keeps its Reorder button disabled`() {
        val host = OrderHost(server)
        val (main, row) = openHistory(host) {
            // #1002, an hour older: accepted, its tracker complete (a past row), and an accepted order is not reordered
            val accepted = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
            // One advance makes this order accepted.
            StandInOrders.advance(accepted)
            accepted["trackerComplete"] = true
            accepted["createdTime"] = accepted["createdTime"] as Long - 3_600_000
            StandInOrders.refresh(accepted)
        }
        val list = host.shown<OrderHistoryFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A function rather than a value, so each call reads the rows attached at that moment. It
        // returns the enabled flag of each row showing #1002, so an empty list means that row is
        // not laid out.
        val acceptedReorder = { (0 until list.childCount).map { list.getChildAt(it) }.filter { "#1002" in host.texts(it) }.map { it.findViewById<View>(R.id.reorder_button).isEnabled } }
        // There is exactly one such row, and it is disabled before any reorder is tried.
        assertTrue(acceptedReorder().toString(), acceptedReorder() == listOf(false))

        // the delivered order's Reorder meets a dropped connection: its progress ends and the rows are rebuilt
        StandInNetwork.set(server, true)
        AppHost.tap(row, "Reorder")
        AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Lets pending work finish so the rows have been rebuilt before their buttons are read
        // again.
        AccountAppHost.settle()
        // isNotEmpty keeps the check from passing vacuously when the #1002 row is missing after
        // the rebuild.
        assertTrue(acceptedReorder().toString(), acceptedReorder().isNotEmpty() && acceptedReorder().none { it })
    }

    @Test
    fun `an order whose status the app does not know leaves the delivered order listed in the order-history tab`() {
        val host = OrderHost(server)
        // runCatching turns any failure inside openHistory, such as waitFor giving up, into an
        // AssertionError whose message names this case, with the original throwable kept as its
        // cause.
        val (_, row) = runCatching {
            openHistory(host) {
                // #1002, an hour older: a status newer than the app (REFUNDED), its tracker complete
                val refunded = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
                // Set directly on the stored map, outside the steps that advance goes through.
                refunded["status"] = "REFUNDED"
                refunded["trackerComplete"] = true
                refunded["createdTime"] = refunded["createdTime"] as Long - 3_600_000
                StandInOrders.refresh(refunded)
            }
        }.getOrElse { throw AssertionError("the delivered order #1001 was not listed once the history also held an order with status REFUNDED: ${it.message}", it) }
        assertTrue(host.texts(row).toString(), "#1001" in host.texts(row) && host.texts(row).any { "Sample Pizzeria" in it })
    }

    /** The app's cart holds the delivered order's lines: two cheese pizzas and a sparkling water. */
    private fun orderInCart() = GlobalContext.get().get<OrderManager>().currentCart.orNull()?.lineItems?.map { it.name to it.quantity } ==
        listOf("Cheese Pizza" to 2, "Sparkling Water" to 1)

    @Test
    fun `a search that matches no order shows the no-orders text in place of the orders`() {
        val host = OrderHost(server)
        val (main, _) = openHistory(host)
        val history = host.shown<OrderHistoryFragment>(main)

        // Sets the query on the binding's search field, as typing would.
        DataBindingUtil.getBinding<FragmentOrderHistoryAltBinding>(history.requireView())!!.searchEditText.setText("Sushi")

        val list = history.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The no-orders string is a format with the query inserted, so the expected text contains
        // "Sushi".
        val noOrders = main.getString(R.string.oh_search_no_orders_found).format("Sushi")
        // Polls until that message shows among the list's texts.
        val texts = AppHost.waitFor(server) { host.texts(list).takeIf { noOrders in it } }
        assertTrue(texts.toString(), texts.none { "Sample Pizzeria" in it })
    }
}
