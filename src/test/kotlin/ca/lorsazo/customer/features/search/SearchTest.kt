/*
 * Runs Home's search tab against an ApiStandInServer. searchFor waits for Home's restaurants,
 * switches the bottom navigation to search and types the query. scrolledDown moves the search list
 * to its last row so the results below the suggestions are bound before its texts are read. The
 * tests check the filtered restaurants, the PartnerSelectEvent recorded through
 * RecordingAnalytics, item search's results and request, that a pull-to-refresh in item search
 * does not reopen an item, and the dark-mode status bar once an item screen pauses. pullDown and
 * first support the gestures and view lookups.
 */
package ca.lorsazo.customer.features.search

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.analytics.RecordingAnalytics
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.concrete.menuItem.ui.menu.MenuFragment
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.features.search.ui.item.ItemSearchFragment
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import com.privomex.analytics.model.cust.ContextPartnerV1_0_1
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/**
 * The search tab of Home: the restaurants the server serves near the current address, narrowed by what the user types;
 * its search-for-items row into item search; a restaurant tapped in either is tracked as selected.
 */
@RunWith(AppHostTestRunner::class)
class SearchTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `typing in the search tab lists only the matching restaurants`() {
        // The wait below ends once the sushi bar shows, and the pizzeria's absence is checked on
        // that same list.
        val search = searchFor(openHome(server), "sushi")
        val shown = AppHost.waitFor(server) { scrolledDown(search).takeIf { "Sample Sushi Bar" in it } }
        assertFalse(shown.toString(), "Sample Pizzeria" in shown)
    }

    @Test
    fun `a restaurant tapped in the search results is tracked as the selected partner`() {
        // Installed before any tap, so the selection event is among the recorded events read
        // below.
        val events = RecordingAnalytics.install()
        val search = searchFor(openHome(server), "sushi")
        AppHost.waitFor(server) { scrolledDown(search).takeIf { "Sample Sushi Bar" in it } }
        clickableAncestor(all(search.requireView()).filterIsInstance<TextView>().first { it.text.toString() == "Sample Sushi Bar" }).performClick()

        val selected = AppHost.waitFor(server) { events.filterIsInstance<PartnerSelectEvent>().firstOrNull() }
        // The event must carry exactly one partner context, and its id must be the sushi bar's.
        assertEquals("rest-0002", selected.contexts.filterIsInstance<ContextPartnerV1_0_1>().single().id)
    }

    @Test
    fun `a restaurant tapped in item search is tracked as the selected partner`() {
        val events = RecordingAnalytics.install()
        val main = openHome(server)
        val search = searchFor(main, "roll")
        // The row's label puts the query in quotes, so the exact string depends on the typed text.
        AppHost.waitFor(server) { scrolledDown(search).takeIf { "search for items \"roll\"" in it } }
        AppHost.tap(search.requireView(), "search for items \"roll\"")
        // Waits for the first RecyclerView inside item search until it has bound the sushi bar's
        // row.
        val list = AppHost.waitFor(server) {
            fragments(main).filterIsInstance<ItemSearchFragment>().firstOrNull()?.view?.let { first<RecyclerView>(it) }?.takeIf { "Sample Sushi Bar" in texts(it) }
        }
        AppHost.tap(list, "Sample Sushi Bar")

        val selected = AppHost.waitFor(server) { events.filterIsInstance<PartnerSelectEvent>().firstOrNull() }
        assertEquals("rest-0002", selected.contexts.filterIsInstance<ContextPartnerV1_0_1>().single().id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the search's search-for-items row opens item search with the server's matching menu items`() {
        val main = openHome(server)
        // no restaurant's name or cuisine holds "roll": the search offers to look among the menus
        val search = searchFor(main, "roll")
        AppHost.waitFor(server) { scrolledDown(search).takeIf { "search for items \"roll\"" in it } }
        clickableAncestor(all(search.requireView()).filterIsInstance<TextView>().first { it.text.toString() == "search for items \"roll\"" }).performClick()

        // the user scrolls down through the rows
        val items = mutableSetOf<String>()
        // This position persists across the repeated wait blocks, so each pass scrolls one row
        // further.
        var position = 0
        AppHost.waitFor(server) {
            val list = fragments(main).filterIsInstance<ItemSearchFragment>().firstOrNull()?.view?.let { first<RecyclerView>(it) }
            // Each pass collects the bound texts and then scrolls on, wrapping by modulo, so over
            // the passes every row gets bound. With 5 rows the positions run 0, 1, 2, 3, 4, 0. The
            // itemCount check avoids a modulo by zero while the list is empty.
            list?.let { items += texts(it); if (it.adapter!!.itemCount > 0) it.scrollToPosition(position++ % it.adapter!!.itemCount) }
            // The set keeps texts from every pass, since rows scrolled out of view are no longer
            // in the list.
            items.takeIf { "Cucumber Roll" in it && "Avocado Roll" in it }
        }
        // Scrolled back to the top so the screenshot shows the list's start.
        fragments(main).filterIsInstance<ItemSearchFragment>().first().view?.let { first<RecyclerView>(it) }?.scrollToPosition(0)
        AppHost.screenshot(main, File("target/item-search-screen.png"))
        assertTrue(items.toString(), "Sample Sushi Bar" in items)
        assertFalse(items.toString(), "Cheese Pizza" in items)
        // Both parts must appear in the same served request: the query string with the delivery
        // type and coordinates, and the typed search input.
        assertTrue(server.served.toString(), server.served.any { "search/items/mobile?order_type=DELIVERY&lat=45.0&lon=-75.0" in it && "search-input=roll" in it })
    }

    @Test
    fun `back from an item opened in item search, pulling the list to refresh does not open that item again`() {
        val main = openHome(server)
        val search = searchFor(main, "roll")
        AppHost.waitFor(server) { scrolledDown(search).takeIf { "search for items \"roll\"" in it } }
        AppHost.tap(search.requireView(), "search for items \"roll\"")
        // the user scrolls down to "Cucumber Roll", taps it, and comes back from its item screen
        var position = 0
        val list = AppHost.waitFor(server) {
            val list = fragments(main).filterIsInstance<ItemSearchFragment>().firstOrNull()?.view?.let { first<RecyclerView>(it) }
            // The list scrolls only while Cucumber Roll is not yet bound, so it stops on a
            // position that shows it.
            if (list != null && "Cucumber Roll" !in texts(list) && list.adapter!!.itemCount > 0) list.scrollToPosition(position++ % list.adapter!!.itemCount)
            list?.takeIf { "Cucumber Roll" in texts(it) }
        }
        AppHost.tap(list, "Cucumber Roll")
        // The item screen's appearance confirms that the tap opened it.
        AppHost.waitFor(server) { fragments(main).firstOrNull { it is MenuFragment } }
        // Goes back through the activity's back dispatcher, as the system back button would.
        main.onBackPressedDispatcher.onBackPressed()
        val itemSearch = AppHost.waitFor(server) {
            // Waits until no item screen remains and item search has resumed, so the pull below
            // reaches its list.
            fragments(main).takeIf { all -> all.none { it is MenuFragment } }?.filterIsInstance<ItemSearchFragment>()?.firstOrNull()?.takeIf { it.isResumed }
        }

        // at the top of the list, the user pulls it down: the items are searched again
        val searches = server.served.count { "search-input=roll" in it }
        // first() returns null if no view matches, and the !! turns that into an immediate
        // failure.
        val refresh = first<SwipeRefreshLayout>(itemSearch.requireView())!!
        // SwipeRefreshLayout starts a refresh only when its child cannot scroll further up, so the
        // list is put at its top first.
        first<RecyclerView>(refresh)!!.scrollToPosition(0)
        pullDown(refresh)
        AppHost.waitFor(server) {
            // The wait also ends if the item screen opens again, so the assertion below can report
            // that case instead of the wait timing out.
            Unit.takeIf { server.served.count { "search-input=roll" in it } > searches && (fragments(main).any { it is MenuFragment } || !refresh.isRefreshing) }
        }
        assertFalse(
            "the refresh opened Cucumber Roll's item screen again, with no tap: ${fragments(main).map { it.javaClass.simpleName }}",
            fragments(main).any { it is MenuFragment }
        )
    }

    @Test
    @Config(qualifiers = "+night")
    fun `in dark mode, leaving an item opened from item search paints the status bar black`() {
        val main = openHome(server)
        val search = searchFor(main, "roll")
        AppHost.waitFor(server) { scrolledDown(search).takeIf { "search for items \"roll\"" in it } }
        AppHost.tap(search.requireView(), "search for items \"roll\"")
        val list = AppHost.waitFor(server) {
            fragments(main).filterIsInstance<ItemSearchFragment>().firstOrNull()?.view?.let { first<RecyclerView>(it) }?.takeIf { "Cucumber Roll" in texts(it) }
        }
        AppHost.tap(list, "Cucumber Roll")
        // The item screen must be resumed before the pause, so the pause below leaves a screen
        // that is really showing.
        AppHost.waitFor(server) { fragments(main).firstOrNull { it is MenuFragment && it.isResumed } }
        // the user leaves the app with the item on screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        // The colour is read straight after the pause.
        assertEquals(Color.BLACK, main.window.statusBarColor)
    }

    /** A finger pulling [refresh]'s list down from near its top, by half its height, and letting go. */
    private fun pullDown(refresh: SwipeRefreshLayout) {
        // Runs pending main-looper work so layout is done before the list's window position is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { refresh.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (i in 0..11) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // y starts 20 px below the top and moves height / 20 per step up to step 10, half the
            // height in all. With a height of 1000 px it runs from +20 to +520, and the up at step
            // 11 stays there.
            val event = MotionEvent.obtain(time, time + i * 16L, action, at[0] + refresh.width / 2f, at[1] + 20f + minOf(i, 10) * refresh.height / 20f, 0)
            // Dispatched at the root view so the events pass down through every parent, as a real
            // touch would.
            refresh.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Lets the gesture's posted work run before the spinner state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the pull did not start the refresh spinner", refresh.isRefreshing)
        // On a device the spinner's settling animation ends in its view's onAnimationEnd, where SwipeRefreshLayout calls
        // its refresh listener; Robolectric's animation runner clears the animation without that call, so it is made here.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(refresh) as View
        // getDeclaredField throws if the layout has no field with that name. onAnimationEnd is
        // protected on View, so both are reached by reflection.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** Opens home's search tab once home's restaurants show, as a customer sees them first, and types [query]. */
    private fun searchFor(main: MainActivity, query: String): SearchFragment {
        // Waits for Home's restaurant list, so the search tab opens only after the restaurants
        // have loaded.
        AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull()?.view?.takeIf { "Sample Pizzeria" in texts(it) } }
        val home = fragments(main).filterIsInstance<HomeFragment>().first()
        (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_search
        // The fragment can be added while still hidden, so the wait ends only once it is visible.
        val search = AppHost.waitFor(server) { fragments(main).filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { !it.isHidden } }
        // The query goes into the first EditText found in the search view.
        first<EditText>(search.requireView())!!.setText(query)
        return search
    }

    /** The search screen's texts once the user has scrolled down to the results, which come below the suggestions. */
    private fun scrolledDown(search: SearchFragment): List<String> {
        // The !! on the adapter fails if the list has no adapter yet.
        first<RecyclerView>(search.requireView())!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        return texts(search.requireView())
    }

    /**
     * Gives the first view of type T among those all() returns for the tree, or null if none
     * match.
     */
    private inline fun <reified T : View> first(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()
}
