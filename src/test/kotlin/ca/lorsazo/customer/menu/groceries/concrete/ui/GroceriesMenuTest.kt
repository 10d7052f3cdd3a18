package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import ca.lorsazo.age.gate.AgeGateTest
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import stubs.server.StandInNetwork
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/** A retail partner's menu (the wine shop, opened from Home) shows its catalog's categories and their products from the server. */
@RunWith(AppHostTestRunner::class)
class GroceriesMenuTest {

    /**
     * A new server for each test instance.
     */
    private val server = ApiStandInServer().start()

    /**
     * Brings the network back up before stopping the server, whatever state the test left it in.
     */
    @After
    fun stop() {
        StandInNetwork.set(server, false)
        server.stop()
    }

    @Test
    fun `the partner's menu shows its categories with their products`() {
        // The menu fragment, once its view exists.
        val menu = openWineShop()

        // "Wine" is a category and "Red Wine" a product; both must be shown.
        val texts = AppHost.waitFor(server) { texts(menu.requireView()).takeIf { "Wine" in it && "Red Wine" in it } }
        // served holds the requests the server got; the prefix match ignores any query string.
        assertTrue(texts.toString(), server.served.any { it.startsWith("GET /customer-experience/bff/v1/catalogs/rest-0004/categories") })
    }

    @Test
    fun `with the network down the menu shows its error state, and retrying once it is back shows the catalog`() {
        // Opens Home, then taps the wine shop through the age gate.
        val main = openHome(server)
        AgeGateTest.tapWineShop(server, main)
        // The network goes down right after the tap, before the menu loads, so its first load
        // fails.
        StandInNetwork.set(server, true)
        val menu = AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.view != null } }

        // Waits for the retry button of the error state to be shown.
        val retry = AppHost.waitFor(server) { menu.requireView().findViewById<View>(R.id.grocery_network_error_retry_button).takeIf { it.isShown } }
        // The network comes back before retry, so the retried load can succeed.
        StandInNetwork.set(server, false)
        retry.performClick()

        AppHost.waitFor(server) { texts(menu.requireView()).takeIf { "Wine" in it && "Red Wine" in it } }
        // Once the catalog shows, the error state's parent view must be hidden.
        assertTrue(!menu.requireView().findViewById<View>(R.id.grocery_network_error_parent).isShown)
    }

    @Test
    fun `when the catalog's categories fail to load the menu shows its error state, and retrying once the network is back shows them`() {
        val main = openHome(server)
        AgeGateTest.tapWineShop(server, main)
        // Prefix of the partner header request; the trailing ? lets any query string match.
        val header = "GET /customer-experience/bff/v1/partner/rest-0004?"
        // Blocks until that request is answered, then drops the network, so the categories request
        // that follows fails.
        dropNetworkOnceAnswered(header)
        val menu = AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.view != null } }

        // Wraps the wait so that a timeout fails with the shown texts and the answered requests
        // instead of a bare timeout.
        val retry = runCatching {
            AppHost.waitFor(server) { menu.requireView().findViewById<View>(R.id.grocery_network_error_retry_button).takeIf { it.isShown } }
        }.getOrElse { throw AssertionError("the categories failed to load (the partner's header came) but the menu shows no retry: ${texts(menu.requireView())}; answered: ${server.answered}", it) }
        // answered entries end with the status; the header must have answered 200 and no
        // categories request may have been answered at all.
        assertTrue("not the partner's header answered and its categories dropped: ${server.answered}",
            server.answered.any { it.startsWith(header) && it.endsWith(" 200") } && server.answered.none { "/catalogs/rest-0004/categories" in it })
        StandInNetwork.set(server, false)
        retry.performClick()

        AppHost.waitFor(server) { texts(menu.requireView()).takeIf { "Wine" in it && "Red Wine" in it } }
    }

    /**
     * Runs the main looper one task at a time until the app has sent [request], then drops the network once the server
     * has answered it: its answer reaches the app through the main looper, so the app's next request finds the network down.
     */
    private fun dropNetworkOnceAnswered(request: String) {
        // Robolectric's shadow of the main looper, used to run its tasks one by one.
        val looper = shadowOf(Looper.getMainLooper())
        // Wall-clock start for both time limits below.
        val start = System.nanoTime()
        // Loops until the request appears in served.
        while (server.served.none { it.startsWith(request) }) {
            // 10_000_000_000 ns is 10 seconds.
            if (System.nanoTime() - start > 10_000_000_000L) throw AssertionError("timed out; served: ${server.served}")
            // With a task queued, runs just that one; when idle, moves the clock 10 ms past uptime
            // and sleeps 1 ms, so that delayed tasks come due and the server's threads can run.
            if (!looper.isIdle) looper.runOneTask() else SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10).also { Thread.sleep(1) }
        }
        // Waits, without running the looper, until the answer is recorded or 20 seconds from start
        // pass; on timeout it does not throw and still drops the network.
        while (server.answered.none { it.startsWith(request) } && System.nanoTime() - start < 20_000_000_000L) Thread.sleep(1)
        StandInNetwork.set(server, true)
    }

    /**
     * Opens Home and taps the wine shop as in the tests above, then waits for the menu fragment.
     */
    private fun openWineShop(): GroceriesMenuFragment {
        val main = openHome(server)
        AgeGateTest.tapWineShop(server, main)
        // Waits for a GroceriesMenuFragment whose view exists.
        return AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    /**
     * Collects the text of every shown TextView under the view, by way of all.
     */
    private fun texts(view: View) = all(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
