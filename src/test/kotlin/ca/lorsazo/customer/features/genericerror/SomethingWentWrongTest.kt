package ca.lorsazo.customer.features.genericerror

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongFragment
import android.view.View
import android.widget.ImageButton
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.help.ui.HelpFragment
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowPopupMenu
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.features.help.ui.HelpFragmentArgs
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestFragment
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBinding
import com.lorretor.lorsazo_android.databinding.FragmentSomethingWentWrongBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** The generic error screen, as self-serve's review opens it when the server can't price the refund (actionReviewRequestToSomethingWentWrong). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SomethingWentWrongTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `a refund the server can't price shows something went wrong, whose button opens the order's support chat and whose close goes home`() {
        val host = OrderHost(server)
        // The stored order belongs to the host's customer, with two of item-0001-1 from rest-0001.
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 2))
        repeat(4) { StandInOrders.advance(order) } // delivered
        // the order history tab's "get help" on the order (OrderHistoryNavigation.OrderHelp -> homeToSelfServe)
        val main = HomeRestaurantsTest.openHome(server)
        // The rationale is closed before the tab switch, so the bottom navigation's selection
        // takes effect on Home.
        AccountAppHost.closeNotificationRationale(server, main)
        (host.shown<HomeFragment>(main).bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_order_history
        val list = host.shown<OrderHistoryFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The wait retries until a laid-out history row holds an overflow menu button, and then
        // taps the first one.
        AppHost.waitFor(server) { (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOfOrNull { it.findViewById<View>(R.id.restaurant_overflow_menu) } }.performClick()
        // The tap above opened this menu, and Robolectric's shadow keeps it as the latest popup.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // each item reads its own word
        assertEquals(3, (0 until menu.size()).map { menu.getItem(it).title.toString() }.distinct().size)
        // The help item is run by its id, as a tap on it would.
        menu.performIdentifierAction(R.id.action_get_help, 0)
        // This walks self-serve's review up to the review request screen that the next steps read.
        host.reviewMissingPizza(main)

        // the order is gone from the server before the customer goes on: pricing the refund fails
        server.state.orders[host.customerId]!!.remove(order)
        // The removal above must come before this tap, so the calculate request finds no order.
        DataBindingUtil.getBinding<FragmentMissingItemsReviewRequestBinding>(host.shown<MissingItemsReviewRequestFragment>(main).requireView())!!
            .mirrBottomButton.performClick()
        val error = host.shown<SomethingWentWrongFragment>(main)
        // its title and message, then its button
        assertEquals(listOf("swr something went wrong", "swr message", "swr chat with support"), host.texts(error.requireView()).filter { it.startsWith("swr") })
        // A calculate request was served, so the error follows a failed call rather than one never
        // made.
        assertTrue(server.served.toString(), server.served.any { "customer-self-service/calculate" in it })

        // its button: the order's help chat, which closes itself once a message is sent
        DataBindingUtil.getBinding<FragmentSomethingWentWrongBinding>(error.requireView())!!.swrBottomButton.performClick()
        val help = host.shown<HelpFragment>(main)
        val params = HelpFragmentArgs.fromBundle(help.requireArguments()).params
        // The help chat is for this order, matched by the order number the server stored.
        assertEquals(order["orderNumber"], params.orderNumber)
        assertTrue(params.popOnSendMessage)

        // back on the error screen, its close icon goes back to home
        main.navigationController!!.popBackStack()
        // Popping the help screen returns to the same error destination, and a fresh binding is
        // read from it.
        val again = host.shown<SomethingWentWrongFragment>(main)
        val toolbar = DataBindingUtil.getBinding<FragmentSomethingWentWrongBinding>(again.requireView())!!.toolbar
        // The toolbar's first ImageButton child is its close (navigation) icon; the wait allows
        // for the toolbar to build it.
        AppHost.waitFor(server) { (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().firstOrNull() }.performClick()
        AppHost.waitFor(server) { main.navigationController?.currentDestination?.takeIf { it.id == R.id.homeFragment } }
        // Home comes back with the order history tab still selected.
        host.shown<OrderHistoryFragment>(main)
    }

}
