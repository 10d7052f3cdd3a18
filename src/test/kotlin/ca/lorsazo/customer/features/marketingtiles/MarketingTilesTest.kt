/*
 * Starts ApiStandInServer on data that adds a credit offer, runs the app's launcher activity so
 * the startup info is fetched, then opens home and inspects the restaurant list's marketing pager.
 * Before launch, the retention image URL is set as a FirebaseRemoteConfig default, and it is
 * cleared after each test, so each case alone decides whether the tile can exist. With an image,
 * the pager holds one tile whose tap leaves the navigation destination unchanged. Without an
 * image, MarketingTiles emits an empty list and no view with the pager id is under the list.
 */
package ca.lorsazo.customer.features.marketingtiles

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import android.app.Activity
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import java.io.File
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all

/**
 * Marketing tiles: the startup info brings the customer's available credit, and home's list leads with
 * the marketing tiles pager holding the retention tile (its image from the remote config), where a tap leads nowhere.
 */
@RunWith(AppHostTestRunner::class)
class MarketingTilesTest {

    /**
     * The server is built on the edited data file from withCredit, so every test here sees the
     * credit.
     */
    private val server = ApiStandInServer(withCredit()).start()

    @After
    fun stopServer() {
        // Defaults are reset before the server stops, so an image set by one test cannot carry
        // into the next; getOrNull skips the reset when Koin has no context or no config.
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a customer's credit shows the retention tile at the top of home`() {
        val main = launchToHome(imageUrl = "https://img.example/retention.png")
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // Polls until a ViewPager2 carrying the pager id is among the list's views.
        val pager = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<ViewPager2>().firstOrNull { it.id == R.id.pager } }
        // Exactly one page: the single credit offer gives one retention tile.
        assertEquals(1, pager.adapter!!.itemCount)
        // a retention tile leads nowhere: a tap leaves home where it is
        val nav = (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // The destination before the tap is kept, so the tap is judged by whether it changes.
        val home = nav.currentDestination!!.id
        // A ViewPager2's first child is its inner RecyclerView, whose first child is the bound
        // tile; the wait covers the time before that page is bound.
        AppHost.waitFor(server) { (pager.getChildAt(0) as ViewGroup).getChildAt(0) }.performClick()
        // One second of looper time lets any navigation the click posts run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(home, nav.currentDestination!!.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `without the configured image the credit gives no tile`() {
        val main = launchToHome(imageUrl = null)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // Waiting for the pizzeria's row makes sure the list has loaded before the tile's absence
        // is asserted.
        AppHost.waitFor(server) { texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        // blockingFirst takes the first emission of tiles, which must be the empty list.
        assertEquals(emptyList<Any>(), GlobalContext.get().get<MarketingTiles>().tiles.blockingFirst())
        assertTrue(all(list.requireView()).none { it.id == R.id.pager })
    }

    /** The launcher fetches the startup info (with the remote config's retention image, if any), then home opens on the restaurants tab. */
    private fun launchToHome(imageUrl: String?): MainActivity {
        AppHost.useStandIn(server)
        // Only a non-null URL becomes a default; null leaves the key unset.
        imageUrl?.let { GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("url_kpi_retention_image" to it)) }
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent names the splash activity, which is built from its class name and
        // run until it starts its next activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }
        // openHome then stores the address and opens MainActivity on the restaurants tab.
        return openHome(server)
    }

    /** The stand-in's data with a credit that the startup info offers every customer. */
    private fun withCredit(): File = AppHost.standInData {
        // The offer array is spliced in just before the first restaurants key of the data text,
        // making availableOffers its sibling; if the text has no such key, replaceFirst leaves it
        // unchanged and no credit appears.
        it.replaceFirst("\"restaurants\": [",
            "\"availableOffers\": [ { \"offerId\": \"credit-1\", \"name\": \"Welcome back\", \"description\": \"$5 off\", \"origin\": \"RETENTION\", " +
                "\"expirationDate\": 4102444800000, \"offerType\": \"CREDIT\", \"minimumSubtotal\": 1500, \"discountAmount\": 500 } ],\n  \"restaurants\": [")
    }
}
