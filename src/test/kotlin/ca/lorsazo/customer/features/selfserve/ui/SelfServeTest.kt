package ca.lorsazo.customer.features.selfserve.ui

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.details.OrderDetailsFragment
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsFragment
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionFragment
import ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentFragment
import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestFragment
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsSubmitRequestBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderDetailsBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderSelectionBinding
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBinding
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestFragment
import com.lorretor.lorsazo_android.R
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ca.lorsazo.customer.activities.MainActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/**
 * Uses Robolectric's native graphics mode; the tests compare laid-out positions of views (y, top,
 * left, right).
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfServeTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own started server and its
     * own state.
     */
    private val server = ApiStandInServer().start()

    /**
     * Runs after every test, passing this instance's server to OrderHost.stop.
     */
    @After
    fun stop() = OrderHost.stop(server)

    /** The list's rows as drawn top to bottom, once it draws each of its adapter's rows, each by its words. */
    private fun drawn(host: OrderHost, list: RecyclerView) = AppHost.waitFor(server) {
        (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.isNotEmpty() && it.size == list.adapter!!.itemCount }
    }.sortedBy { it.y }.map { host.texts(it).joinToString(" ") }

    @Test
    fun `a missing item on a delivered order is reported from its receipt's help and the request reaches the server`() {
        // The host is built on this test's server; the order below is stored under its customerId.
        val host = OrderHost(server)
        // Two of item-0001-1 and one of item-0001-3; the quantity of two matters for the later
        // check that the refund covers one of the two pizzas.
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2, "item-0001-3" to 1))
        // Four advances match the steps listed in the review tests: the restaurant accepts, a
        // courier is assigned, picks the food up and delivers it.
        repeat(4) { StandInOrders.advance(order) } // delivered
        // its receipt from the order history tab (an open tracker follows the delivery live to the order's review)
        val main = HomeRestaurantsTest.openHome(server)
        // Closes the notification rationale before the tab is switched.
        AccountAppHost.closeNotificationRationale(server, main)
        (host.shown<HomeFragment>(main).bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_order_history
        // The order history tab's list, read once the tab's fragment is shown.
        val list = host.shown<OrderHistoryFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until any drawn history row has a receipt button and taps the first one found.
        AppHost.waitFor(server) { (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOfOrNull { it.findViewById<View>(R.id.view_receipt_button) } }.performClick()
        // host.shown gives the order details fragment that the receipt button opened.
        val receipt = host.shown<OrderDetailsFragment>(main)
        // Waits until the receipt's texts mention the pizza, so the order's details have loaded
        // before the help action runs.
        AppHost.waitFor(server) { host.texts(receipt.requireView()).takeIf { t -> t.any { "Cheese Pizza" in it } } }
        // Invokes the toolbar's help item as a tap would, leading to the issue buttons that
        // reviewMissingPizza follows.
        receipt.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_help, 0)

        // the first of the issue buttons, missing items: the delivered order, one of its two pizzas missing whole, then
        // the review of the request
        val request = host.reviewMissingPizza(main)
        // both lists read as drawn: the restaurant first, the pizzas, then "add another" (back to the order) and its
        // whole-order report last
        val app = RuntimeEnvironment.getApplication()
        // drawn waits for a view for every adapter row, so first, second and last below are the
        // real ends of the list.
        val review = drawn(host, request.mirrSelectedItemsSummaries)
        // The link row is compared ignoring case, so a capitalised rendering of the string
        // resource still matches.
        assertTrue(review.toString(), "Sample Pizzeria" in review.first() && "Cheese Pizza" in review[1] && review.last().equals(app.getString(R.string.mirr_add_another_missing_item), ignoreCase = true))
        // Taps the row with the largest y, the bottom one, which is the add-another link back to
        // the order details.
        request.mirrSelectedItemsSummaries.run { getChildAt((0 until childCount).maxBy { getChildAt(it).y }) }.performClick()
        // The binding is read off the fragment's root view; the !! fails the test at once if the
        // view has no data binding.
        val back = DataBindingUtil.getBinding<FragmentMissingItemsOrderDetailsBinding>(host.shown<MissingItemsOrderDetailsFragment>(main).requireView())!!
        val lines = drawn(host, back.orderItems)
        // The header row is first, the pizza anywhere between it and the last row, and the last
        // row must equal the whole-order report string exactly.
        assertTrue(lines.toString(), "Sample Pizzeria" in lines.first() && lines.subList(1, lines.size - 1).any { "Cheese Pizza" in it } && lines.last() == app.getString(R.string.report_whole_order))
        // Waits for the bottom button to be shown before tapping it; it returns to the review,
        // whose own bottom button then opens the submit screen.
        AppHost.waitFor(server) { back.bottomButton.takeIf { it.isShown } }.performClick()
        DataBindingUtil.getBinding<FragmentMissingItemsReviewRequestBinding>(host.shown<MissingItemsReviewRequestFragment>(main).requireView())!!.mirrBottomButton.performClick()

        // the refund the server worked out, then sent
        val submit = host.shown<MissingItemsSubmitRequestFragment>(main)
        val refund = DataBindingUtil.getBinding<FragmentMissingItemsSubmitRequestBinding>(submit.requireView())!!
        // Waits until some summary row shows a dollar amount, which marks the arrival of the
        // server's priced refund; these texts are checked for 12.00 at the end.
        val priced = AppHost.waitFor(server) { host.rows(refund.misrItemSummaries).flatMap { host.texts(it.itemView) }.takeIf { t -> t.any { "$" in it } } }
        // Takes the first row whose restaurant-name view is shown with non-blank text, waiting
        // until such a row exists.
        val name = AppHost.waitFor(server) { refund.misrItemSummaries.run { (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewById<TextView>(R.id.misr_resto_name)?.takeIf { n -> n.isShown && n.text.isNotBlank() } } } }
        // The order number is looked up in the same parent as the name, so both come from one row.
        val number = (name.parent as View).findViewById<TextView>(R.id.misr_order_number)
        // one line, as the code writes it: "name • #number"
        assertTrue("${name.text} ${number.text}", name.text.toString() == "Sample Pizzeria" && number.text.startsWith(" \u2022 #") && name.top == number.top && name.right <= number.left)
        // Waits for the submit button to become enabled, then taps it to send the request.
        AppHost.waitFor(server) { refund.misrBottomButton.takeIf { it.isEnabled } }.performClick()

        // Reaching the request-sent screen is the check; the fragment itself is not used.
        host.shown<MissingItemsRequestSentFragment>(main)
        @Suppress("UNCHECKED_CAST")
        val adjustment = (order["adjustments"] as List<Map<String, Any?>>).single()
        assertEquals(true, adjustment["confirmed"])
        // Amounts are in cents: 1200 is $12.00, the amount the next line looks for among the
        // priced texts.
        assertEquals(1200L, adjustment["subtotal"]) // one of the two pizzas
        assertTrue(priced.toString(), priced.any { "12.00" in it })
    }

    @Test
    fun `an order whose refund the server already confirmed is not reported again, choosing it offers the support chat`() {
        // The same setup as above, but with one pizza.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) } // delivered
        // Gives the order an already confirmed adjustment before the app starts; choosing such an
        // order must show a dialog instead of its details.
        order["adjustments"] = mutableListOf(linkedMapOf<String, Any?>("adjustmentId" to "adj-1", "confirmed" to true))
        // self-serve as a notification opens it, without an order
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume before the test continues.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(app, MainActivity.Source.OTHER, MainActivity.Destination.SELF_SERVE)).setup().get()

        // openMissingItemsOrders gives the list of delivered orders that the rows are read from.
        val delivered = host.openMissingItemsOrders(main)
        // Taps the first row whose texts include the restaurant's name, waiting until it is bound.
        AppHost.waitFor(server) { host.rows(delivered).firstOrNull { host.texts(it.itemView).any { t -> "Sample Pizzeria" in t } } }.itemView.performClick()

        // Waits until the latest dialog Robolectric recorded is an AlertDialog; any other dialog
        // keeps the wait going.
        val dialog = AppHost.waitFor(server) { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The dialog's message must be the order-issue text, read from the platform's message
        // view.
        assertEquals(app.getString(R.string.mi_order_selection_order_issue_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The details fragment must be nowhere in the fragment tree; host.tree prints the tree as
        // the failure message.
        assertTrue(host.tree(main.supportFragmentManager.fragments), host.find(main.supportFragmentManager.fragments, MissingItemsOrderDetailsFragment::class.java) == null)
    }

    @Test
    fun `an older delivered order found on coming back to the missing-items orders is drawn below the one already listed`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        // Four advances take the order to delivered; it is the first order stored, shown as #1001.
        repeat(4) { StandInOrders.advance(order) } // delivered, #1001
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(app, MainActivity.Source.OTHER, MainActivity.Destination.SELF_SERVE)).setup().get()
        val delivered = host.openMissingItemsOrders(main)
        // drawn counts only after every adapter row is laid out, so two means the header and one
        // order.
        assertEquals(2, drawn(host, delivered).size) // the header and #1001
        // Opening #1001's details takes the orders list off screen, so coming back has to fetch
        // again.
        AppHost.waitFor(server) { host.rows(delivered).firstOrNull { host.texts(it.itemView).any { t -> "#1001" in t } } }.itemView.performClick()
        // Waits for the details screen before the second order is added.
        host.shown<MissingItemsOrderDetailsFragment>(main)

        // meanwhile #1002, delivered an hour before #1001; back on the orders they are fetched again
        val older = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-3" to 1))
        // Delivered like the first one.
        repeat(4) { StandInOrders.advance(older) }
        // Moves the creation time back 3,600,000 ms, one hour, so #1002 is older than #1001
        // although it was stored later.
        older["createdTime"] = older["createdTime"] as Long - 3_600_000
        // Refresh runs after the time is changed and before the app goes back to the list.
        StandInOrders.refresh(older)
        // Back from the details returns to the order selection screen.
        main.onBackPressedDispatcher.onBackPressed()
        // The selection screen's orders list, read through its data binding.
        val list = DataBindingUtil.getBinding<FragmentMissingItemsOrderSelectionBinding>(host.shown<MissingItemsOrderSelectionFragment>(main).requireView())!!.miosOrders
        // Three adapter items means the header and both orders; until then the refetch has not
        // arrived.
        AppHost.waitFor(server) { list.adapter!!.itemCount.takeIf { it == 3 } }
        // Rows sorted by y: header, then #1001, then the older #1002 below it.
        val rows = drawn(host, list)
        // Checks the count and that the older order is drawn last.
        assertTrue(rows.toString(), rows.size == 3 && "#1001" in rows[1] && "#1002" in rows[2])
    }
}
