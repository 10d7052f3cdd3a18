package ca.lorsazo.customer.features.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.search.ui.SearchFragment
import ca.lorsazo.customer.features.search.ui.item.ItemSearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/**
 * The search tab of Home: the restaurants the server serves near the current address, narrowed by what the user types;
 * its search-for-items row into item search.
 */
@RunWith(AppHostTestRunner::class)
class SearchTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `typing in the search tab lists only the matching restaurants`() {
        val search = searchFor(openHome(server), "sushi")
        val shown = AppHost.waitFor(server) { scrolledDown(search).takeIf { "Sample Sushi Bar" in it } }
        assertFalse(shown.toString(), "Sample Pizzeria" in shown)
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
        var position = 0
        AppHost.waitFor(server) {
            val list = fragments(main).filterIsInstance<ItemSearchFragment>().firstOrNull()?.view?.let { first<RecyclerView>(it) }
            list?.let { items += texts(it); if (it.adapter!!.itemCount > 0) it.scrollToPosition(position++ % it.adapter!!.itemCount) }
            items.takeIf { "Cucumber Roll" in it && "Avocado Roll" in it }
        }
        fragments(main).filterIsInstance<ItemSearchFragment>().first().view?.let { first<RecyclerView>(it) }?.scrollToPosition(0)
        AppHost.screenshot(main, File("target/item-search-screen.png"))
        assertTrue(items.toString(), "Sample Sushi Bar" in items)
        assertFalse(items.toString(), "Cheese Pizza" in items)
        assertTrue(server.served.toString(), server.served.any { "search/items/mobile?order_type=DELIVERY&lat=45.0&lon=-75.0" in it && "search-input=roll" in it })
    }

    /** Opens home's search tab and types [query]. */
    private fun searchFor(main: MainActivity, query: String): SearchFragment {
        val home = AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_search
        val search = AppHost.waitFor(server) { fragments(main).filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { !it.isHidden } }
        first<EditText>(search.requireView())!!.setText(query)
        return search
    }

    /** The search screen's texts once the user has scrolled down to the results, which come below the suggestions. */
    private fun scrolledDown(search: SearchFragment): List<String> {
        first<RecyclerView>(search.requireView())!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        return texts(search.requireView())
    }

    private inline fun <reified T : View> first(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()
}
