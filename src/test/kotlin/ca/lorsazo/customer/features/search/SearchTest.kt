package ca.lorsazo.customer.features.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.search.ui.SearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/** The search tab of Home: the restaurants the server serves near the current address, narrowed by what the user types. */
@RunWith(AppHostTestRunner::class)
class SearchTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `typing in the search tab lists only the matching restaurants`() {
        val main = openHome(server)
        val home = AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        (home.bottomNavigation as BottomNavigationView).selectedItemId = R.id.action_search
        val search = AppHost.waitFor(server) { fragments(main).filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { !it.isHidden } }

        first<EditText>(search.requireView())!!.setText("sushi")
        val shown = AppHost.waitFor(server) {
            // the results come below the suggestions: the user scrolls down to them
            first<RecyclerView>(search.requireView())!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            texts(search.requireView()).takeIf { "Sample Sushi Bar" in it }
        }
        assertFalse(shown.toString(), "Sample Pizzeria" in shown)
    }

    private inline fun <reified T : View> first(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()
}
