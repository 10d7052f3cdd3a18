package ca.lorsazo.customer.features.discovery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsFragment
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import androidx.databinding.DataBindingUtil
import com.lorretor.lorsazo_android.databinding.FragmentAllDiscoveryRestaurantsBinding
import stubs.server.ApiStandInServer
import stubs.server.StandInNetwork
import java.io.File
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/**
 * Discovery carousels: the restaurant search brings a carousel, home shows it, and its "view all" opens
 * the carousel's screen listing the restaurants of its cuisine; a failed refresh there shows its error view.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllDiscoveryRestaurantsTest {

    private val server = ApiStandInServer(withCarousel()).start()

    @After
    fun stopServer() = server.stop()

    @After
    fun networkBack() = StandInNetwork.set(server, false)

    @Test
    fun `a carousel's view all lists the restaurants of its cuisine`() {
        val screen = openCarousel()
        val shown = AppHost.waitFor(server) { texts(screen.requireView().findViewById(R.id.fc_carousel_result)).takeIf { "Sample Sushi Bar" in it } }
        assertFalse(shown.toString(), "Sample Pizzeria" in shown)
        // the empty state's words and button stay hidden beside real results
        val words = all(screen.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertFalse(words.toString(), screen.getString(R.string.fc_go_back_to_restaurants) in words)
    }

    @Test
    fun `a refresh without network empties the list and shows the error view`() {
        val screen = openCarousel()
        val results = screen.requireView().findViewById<View>(R.id.fc_carousel_result)
        AppHost.waitFor(server) { texts(results).takeIf { "Sample Sushi Bar" in it } }

        StandInNetwork.set(server, true)
        screen.vm.refreshRestaurantClicked.accept(Unit)
        val error = DataBindingUtil.getBinding<FragmentAllDiscoveryRestaurantsBinding>(screen.requireView())!!.error.fcEmptyState
        AppHost.waitFor(server) { error.takeIf { it.visibility == View.VISIBLE } }
        assertFalse("Sample Sushi Bar" in texts(results))
    }

    /** Home's list shows the server's carousel; its view all opens the carousel's screen. */
    private fun openCarousel(): AllDiscoveryRestaurantsFragment {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        fun viewAll() = all(list.requireView()).firstOrNull { it.id == R.id.carousel_view_all && it.visibility == View.VISIBLE }
        // the customer scrolls home's list to the carousel's row (an earlier test in this process may leave it scrolled)
        var position = 0
        AppHost.waitFor(server) {
            viewAll() ?: null.also {
                all(list.requireView()).filterIsInstance<RecyclerView>().firstOrNull()?.let { r -> r.adapter?.itemCount?.takeIf { it > 0 }?.let { r.scrollToPosition(position++ % it) } }
            }
        }
        // the carousel's card shows its time-and-fee line whole
        val fee = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.id == R.id.timeEstimatesAndDeliveryFee && it.text.isNotEmpty() } }
        assertTrue("${fee.text}: ${fee.height} px", (0 until fee.layout.lineCount).all { fee.layout.getEllipsisCount(it) == 0 } && fee.height >= fee.layout.height)
        // a tap on a row that the list has just redrawn reaches nothing: the customer taps again, a moment later
        var taps = 0
        return AppHost.waitFor(server) {
            fragments(main).filterIsInstance<AllDiscoveryRestaurantsFragment>().firstOrNull()?.takeIf { it.view != null }
                ?: run { if (taps++ % 10 == 0) viewAll()?.performClick(); null }
        }
    }

    /** The stand-in's data with one discovery carousel, of the Sushi cuisine. */
    private fun withCarousel(): File = AppHost.standInData {
        it.replaceFirst("\"carousels\": [",
            "\"carousels\": [ { \"name\": { \"en\": \"Sushi\", \"fr\": \"Sushi\" }, \"subtitle\": null, \"cuisine\": \"Sushi\" },")
    }
}
