/*
 * Tests the restaurant details screen in the Robolectric-run app against an ApiStandInServer. Each
 * test opens Home, waits for the "Sample Pizzeria" text, clicks its clickable ancestor and waits
 * for RestaurantDetailsFragment. The first test edits the server's data before the tap to check
 * the opening time and the full menu. The second stops the server to get the error view. The last
 * two check which menu group stays on screen after a pull-to-refresh and after a tab is picked a
 * second time. Each wait passes a block that yields null until the expected state appears.
 */
package ca.lorsazo.customer.features.restaurantdetails

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.fragments.restaurantdetails.SearchTabBarFragment
import com.google.android.material.tabs.TabLayout
import com.lorretor.lorsazo_android.R
import androidx.databinding.DataBindingUtil
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/** A restaurant tapped in Home's list opens its details with the menu the server holds for it. */
@RunWith(AppHostTestRunner::class)
class RestaurantDetailsTest {

    /**
     * Each test method gets its own server with its own mutable data, so the edit in the first
     * test does not reach the others.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `tapping a restaurant shows when it opens and its menu from the server`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // The name is matched by exact text. The text view is not clicked itself:
        // clickableAncestor supplies the view that takes the row's tap.
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        // the pizzeria has closed since the list came in, and opens again in an hour (the data's zone is UTC)
        val opens = ZonedDateTime.now(ZoneOffset.UTC).plusHours(1)
        (server.state.data.restaurant("rest-0001") as MutableMap<String, Any?>).putAll(mapOf("isOpen" to false, "opensAt" to opens.toInstant().toEpochMilli()))
        // The click comes after the edit, so the details request made from here carries isOpen
        // false and the new opensAt, while the list keeps its earlier data.
        clickableAncestor(name).performClick()

        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        // The first menu item is the sign that the details response has been bound, not just that
        // the fragment exists.
        val shown = AppHost.waitFor(server) { texts(details.requireView()).takeIf { "Cheese Pizza" in it } }
        println("Details: $shown")
        // The expected text is the zero-padded UTC hour and minute set above. For example, an
        // opensAt of 14:05 UTC must appear as "14:05" inside one of the shown texts. The list
        // itself is the failure message.
        assertTrue(shown.toString(), shown.any { "%02d:%02d".format(opens.hour, opens.minute) in it })
        AppHost.screenshot(main, File("target/details-screen.png"))
        // the server's groups and items, each with its price: the customer scrolls down to the drinks
        val menu = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.recyclerView
        // RecyclerView binds only rows near the visible range, so the last group's rows exist as
        // views only after this scroll.
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        // The texts from before and after the scroll are joined, since the pizza rows may be
        // unbound once the list sits at its end.
        val all = shown + AppHost.waitFor(server) { texts(menu).takeIf { "Sparkling Water" in it } }
        assertTrue(all.toString(), listOf("Pizzas", "Cheese Pizza", "$12.00", "Drinks", "Sparkling Water", "$2.50").all { it in all })
        // The request log proves the details came from a GET to the restaurant's legacy v3 path
        // with a query string.
        assertTrue(server.served.toString(), server.served.any { it.startsWith("GET /legacy/v3/restaurants/rest-0001?") })
        // A GONE error layout shows that the successful load did not also raise the error state.
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.errorLayout.visibility)
    }

    @Test
    fun `a restaurant that cannot be loaded shows the error view instead of a menu`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        // the connection is lost after the list came in
        server.stop()
        // The click comes after the stop, so the details request fails while the already-loaded
        // list still shows the restaurant.
        clickableAncestor(name).performClick()

        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        val errorLayout = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.errorLayout
        // The wait ends as soon as the error layout turns VISIBLE. The next line then checks that
        // no menu item was shown alongside it.
        AppHost.waitFor(server) { errorLayout.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(texts(details.requireView()).toString(), "Cheese Pizza" !in texts(details.requireView()))
    }

    @Test
    fun `a menu pulled to refresh stays on the group the customer picked while it reloaded`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        clickableAncestor(name).performClick()
        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        AppHost.waitFor(server) { texts(details.requireView()).takeIf { "Cheese Pizza" in it } }
        val binding = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!
        // The detail GETs are counted before the pull, so the wait below can tell a reload from
        // the first load.
        val loads = server.served.count { it.startsWith("GET /legacy/v3/restaurants/rest-0001?") }

        // the customer pulls the menu down to refresh it, and picks the drinks tab before the reloaded menu comes in
        val at = IntArray(2).also { binding.recyclerView.getLocationInWindow(it) }
        // x is the list's horizontal centre and y is 10 px below its top, both in window
        // coordinates, so the gesture starts inside the list near its top.
        val (x, y) = at[0] + binding.recyclerView.width / 2f to at[1] + 10f
        val time = SystemClock.uptimeMillis()
        // 300 dp converted to pixels; at density 2.0 the finger travels 600 px.
        val pull = 300 * main.resources.displayMetrics.density
        (0..21).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // All events share one down time and are 16 ms apart. The y offset grows by pull * i /
            // 20 up to i = 20, so i = 10 is half the pull, and the up at i = 21 lands where the
            // last move ended. Events go to the decor view so they take the normal touch path, and
            // each is recycled after dispatch.
            MotionEvent.obtain(time, time + i * 16, action, x, y + pull * minOf(i, 20) / 20, 0).also { main.window.decorView.dispatchTouchEvent(it) }.recycle()
        }
        // A refresh starts only if the pull passed the layout's trigger distance, so a failure
        // here points at the gesture, not the reload.
        assertTrue("the pull did not start a refresh", binding.swipeRefresh.isRefreshing)
        // The tab is picked while the spinner is still out, before the reload has been requested.
        // This timing is the case under test.
        AppHost.tap(details.requireView(), "Drinks")
        // The spinner settles, and only then asks for the reload: Robolectric runs the spinner's animation without
        // the view's end callback that a device's drawn frame gives, so it is given here.
        val spinner = (0 until binding.swipeRefresh.childCount).map(binding.swipeRefresh::getChildAt).single { it !== binding.recyclerView }
        // The spinner is the one child of the swipe layout that is not the list. onAnimationEnd is
        // protected on View, so it is reached by reflection with isAccessible set.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // Done when the spinner is no longer refreshing and the number of detail GETs served is
        // above the earlier count, meaning a reload was actually requested.
        AppHost.waitFor(server) { binding.swipeRefresh.takeIf { !it.isRefreshing && server.served.count { it.startsWith("GET /legacy/v3/restaurants/rest-0001?") } > loads } }
        // Advancing the main looper by a second lets the reloaded response be bound, along with
        // any tab rebuild and scroll it triggers, before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the reloaded menu's tabs are rebuilt; the first one is not taken for the customer's pick
        val shown = texts(binding.recyclerView)
        // Drinks shown without the pizza means the list stayed on the picked group.
        assertTrue("after the reload the menu went back to the first group instead of the drinks: $shown", "Sparkling Water" in shown && "Cheese Pizza" !in shown)
    }

    @Test
    fun `a tab picked again after the list was scrolled to another group scrolls back to its group`() {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val name = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Pizzeria" } }
        clickableAncestor(name).performClick()
        val details = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailsFragment>().firstOrNull() }
        AppHost.waitFor(server) { texts(details.requireView()).takeIf { "Cheese Pizza" in it } }
        val menu = DataBindingUtil.getBinding<FragmentRestaurantDetailsBinding>(details.requireView())!!.recyclerView
        // single() fails unless exactly one tab bar fragment is present.
        val bar = fragments(main).filterIsInstance<SearchTabBarFragment>().single()
        val tabs = bar.requireView().findViewById<TabLayout>(R.id.sort_tabs)
        // Looks a tab up by its text; single() fails if no tab, or more than one, carries that
        // text.
        fun tab(name: String) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == name }
        // Yields null until the bound rows hold the drinks and not the pizzas, which is the sign
        // the list sits on the drinks group.
        fun drinksShown() = texts(menu).takeIf { "Sparkling Water" in it && "Cheese Pizza" !in it }

        // the customer picks the drinks, scrolls back up to the pizzas, whose tab the bar then selects, and picks the drinks again
        tab("Drinks").view.performClick()
        AppHost.waitFor(server) { drinksShown() }
        menu.scrollToPosition(0)
        // The pizzas group header is pushed into the bar's scrollUpdated consumer, telling the bar
        // that group is now at the top of the list.
        bar.scrollUpdated.accept(RestaurantDetailRow.GroupHeaderRow("group-pizzas", "Pizzas", null, false, false, false))
        // Both conditions must hold together: the bar has selected Pizzas and the pizzas are back
        // on screen.
        AppHost.waitFor(server) { texts(menu).takeIf { tab("Pizzas").isSelected && "Cheese Pizza" in it } }
        // Drinks was picked once before, so this second pick must scroll the list to its group
        // again; the wait below fails if the pizzas stay on screen.
        tab("Drinks").view.performClick()
        AppHost.waitFor(server) { drinksShown() }
    }
}
