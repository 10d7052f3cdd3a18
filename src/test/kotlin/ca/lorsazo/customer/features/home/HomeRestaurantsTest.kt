package ca.lorsazo.customer.features.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.location.Coordinates
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.ApiStandInServer

/** Home with its bottom navigation and the restaurant list, for a guest whose current address is set. */
@RunWith(AppHostTestRunner::class)
class HomeRestaurantsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `home shows the server's restaurants near the current address`() {
        ShadowLog.stream = System.out
        AppHost.useStandIn(server)
        GlobalContext.get().get<IAddressPreferences>().setCurrentAddress(HOME_ADDRESS).blockingFirst()

        val app = RuntimeEnvironment.getApplication()
        val intent = MainActivity.newIntent(app, MainActivity.Source.RESTAURANT, MainActivity.Destination.RESTAURANTS)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val home = AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Served: ${server.served}")
        println("Texts: ${texts(list.requireView())}")
        assertTrue(home.bottomNavigation.visibility == View.VISIBLE)
        AppHost.waitFor(server) { texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        assertTrue(server.served.any { "restaurants/search/mobile?" in it && "lat=45.0" in it })
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> = list.filter { it.isAdded }.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        val HOME_ADDRESS = Address(
            id = "addr-1", shortAddress = "10 Test Street", city = "Sample City", province = "ON", postalCode = "K1A 0A1",
            instructions = null, coordinates = Coordinates(45.0, -75.0), address = "10 Test Street, Sample City, ON",
        )
    }
}
