package ca.lorsazo.customer.features.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.location.Coordinates
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.OrderParamsPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubs.server.ApiStandInServer

/** Home with its bottom navigation and the restaurant list, for a guest whose current address is set. */
@RunWith(AppHostTestRunner::class)
class HomeRestaurantsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `home shows the server's open restaurants nearest first, for the current address`() {
        val main = openHome(server)
        val home = AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }

        val shown = AppHost.waitFor(server) { texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        assertEquals(View.VISIBLE, home.bottomNavigation.visibility)
        // the address line of the header and the list ordered by distance from it
        assertTrue(shown.toString(), "10 Test Street" in shown)
        assertTrue(shown.toString(), shown.indexOf("Sample Pizzeria") < shown.indexOf("Sample Sushi Bar"))
        // the pizzeria's row shows its delivery fee (the stand-in's 299 cents, as the app formats it)
        assertTrue(shown.toString(), shown.indexOfFirst { it.endsWith(" $2.99") } in shown.indexOf("Sample Pizzeria")..shown.indexOf("Sample Sushi Bar"))
        // after the row's separators, the fee lies inside the screen, whole
        val fee = all(list.requireView()).filterIsInstance<TextView>().first { it.text.endsWith(" $2.99") }
        val at = IntArray(2).also { fee.getLocationOnScreen(it) }
        assertTrue("${at[0]} + ${fee.width}", fee.width > 0 && at[0] + fee.width <= main.window.decorView.width && fee.layout.getEllipsisCount(0) == 0)
        assertTrue(server.served.toString(), server.served.any { "restaurants/search/mobile?order_type=DELIVERY&lat=45.0&lon=-75.0" in it })
        AppHost.screenshot(main, File("target/home-screen.png"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `home scrolled a little, the collapsed header's delivery control opens the order params panel, which reads top to bottom`() {
        val main = openHome(server)
        val restaurants = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull()?.view?.takeIf { "Sample Pizzeria" in texts(it) } }
        val list = all(restaurants).filterIsInstance<RecyclerView>().single()
        list.scrollBy(0, 40) // a customer's small scroll collapses the header, which stays in the window
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.tap(list, main.getString(R.string.order_type_delivery)) // the collapsed header's delivery control, where drawn
        val page = AppHost.waitFor(server) { fragments(main).filterIsInstance<OrderParamsPageFragment>().firstOrNull { it.isResumed && it.view?.isShown == true } }
        // the address, delivery or pickup, then asap or pre order for later, then the addresses to deliver to
        val panel = page.requireParentFragment().requireView()
        val (delivery, pickup) = listOf(R.string.order_type_delivery, R.string.order_type_pickup).map(main::getString)
        assertEquals(listOf(delivery, "10 Test Street", delivery, pickup), texts(panel).take(4))
        val rows = listOf(R.string.fop_asap, R.string.fop_pre_order_for_later, R.string.fop_select_your_location, R.string.fop_edit, R.string.fop_add_new_address)
        assertEquals(rows.map(main::getString) + listOf("10 Test Street", "Sample City, ON"), texts(page.requireView()).filter { it.isNotBlank() })
        val bar = panel.findViewById<AppBarLayout>(R.id.appbar_layout) // the bar's title reads on the bar's colour
        val barTitle = bar.findViewById<TextView>(R.id.vta_address_type)
        assertTrue(ColorUtils.calculateContrast(barTitle.currentTextColor, (bar.background as MaterialShapeDrawable).fillColor!!.defaultColor) >= 4.5)
        AppHost.screenshot(main, File("target/order-params-panel.png"), panel)
    }

    companion object {
        val HOME_ADDRESS = Address(
            id = "addr-1", shortAddress = "10 Test Street", city = "Sample City", province = "ON", postalCode = "K1A 0A1",
            instructions = null, coordinates = Coordinates(45.0, -75.0), address = "10 Test Street, Sample City, ON",
        )

        /** The guest's current address is stored as the app stores it, then MainActivity opens on the restaurants tab. */
        fun openHome(server: ApiStandInServer, destination: MainActivity.Destination = MainActivity.Destination.RESTAURANTS): MainActivity {
            AppHost.useStandIn(server)
            GlobalContext.get().get<IAddressPreferences>().setCurrentAddress(HOME_ADDRESS).blockingFirst()
            val app = RuntimeEnvironment.getApplication()
            val intent = MainActivity.newIntent(app, MainActivity.Source.RESTAURANT, destination)
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        }

        fun fragments(activity: FragmentActivity): List<Fragment> {
            fun walk(list: List<Fragment>): List<Fragment> = list.filter { it.isAdded }.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
            return walk(activity.supportFragmentManager.fragments)
        }

        /** [view] and every view under it, depth first. */
        fun all(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

        /** The view a tap on [view] reaches: itself, or its nearest clickable ancestor. */
        fun clickableAncestor(view: View): View = if (view.isClickable) view else clickableAncestor(view.parent as View)

        fun texts(view: View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
