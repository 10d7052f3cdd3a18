package ca.lorsazo.customer.features.cuisine

import android.view.ViewGroup
import android.widget.TextView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListFragment
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesFragment
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/** A cuisine tapped in Home's cuisine list opens the list of that cuisine's restaurants from the server. */
@RunWith(AppHostTestRunner::class)
class CuisineRestaurantsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own started server.
     */
    private val server = ApiStandInServer().start()

    /**
     * Stops the server that this test instance started.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `tapping a cuisine lists only the server's restaurants of that cuisine`() {
        val (main, list) = openTiles()
        // The match is on the whole text, so the label must read exactly "Pizza".
        val tile = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Pizza" } }
        // the tile shows its whole name: as tall as its line, neither ellipsized nor narrower than it; its picture above is taller still
        assertTrue("${tile.width}x${tile.height} px", tile.height >= tile.layout.height && tile.layout.getEllipsisCount(0) == 0 && tile.width >= tile.layout.getLineWidth(0))
        // This takes the tile's picture to be the first child of the label's parent.
        val image = (tile.parent as ViewGroup).getChildAt(0)
        assertTrue("${image.height} px", image.height > tile.height)
        // The tap goes to the nearest clickable ancestor of the label, not to the label itself.
        clickableAncestor(tile).performClick()

        val cuisine = AppHost.waitFor(server) { fragments(main).filterIsInstance<SortableRestaurantListFragment>().firstOrNull() }
        val shown = AppHost.waitFor(server) { texts(cuisine.requireView()).takeIf { "Sample Pizzeria" in it } }
        // Leaving out the other samples' names shows the list is filtered, not just loaded.
        assertTrue(shown.toString(), "Sample Sushi Bar" !in shown && "Sample Burger Shop" !in shown)
        // the empty states' words and buttons stay hidden beside real results
        val words = all(cuisine.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(words.toString(), cuisine.getString(R.string.fc_go_back_to_restaurants) !in words && cuisine.getString(R.string.vote_for_my_area_empty_screen_button) !in words)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the cuisine strip's view all shows its words inside the screen and opens all cuisines`() {
        val (main, list) = openTiles()
        val viewAll = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == main.getString(R.string.view_all) && it.isShown } }
        // getLocationOnScreen fills the array with x then y.
        val at = IntArray(2).also { viewAll.getLocationOnScreen(it) }
        // With x = 300 and width = 120 on a 1080 px wide decor view, 420 <= 1080 passes; an x
        // below 0 or a right edge past the width fails.
        assertTrue("${at[0]} + ${viewAll.width}", at[0] >= 0 && at[0] + viewAll.width <= main.window.decorView.width && viewAll.layout.getEllipsisCount(0) == 0)
        clickableAncestor(viewAll).performClick()
        AppHost.waitFor(server) { fragments(main).filterIsInstance<ViewAllCuisinesFragment>().firstOrNull() }
    }

    /** Home's tiles show the spotlight cuisines that have an image (the data's pinned Pizza, given one here). */
    private fun openTiles(): Pair<MainActivity, RestaurantsFragment> {
        // The cuisine record is changed in place so that Home's first fetch already sees the
        // image.
        @Suppress("UNCHECKED_CAST")
        (server.state.data.cuisines.first { (it["name"] as Map<*, *>)["en"] == "Pizza" } as MutableMap<String, Any?>)["image_url"] = server.gatewayRoot + "images/pizza.png"
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // Callers search the list only after the server's restaurants have appeared in it.
        AppHost.waitFor(server) { texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        return main to list
    }
}
