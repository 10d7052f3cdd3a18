package ca.lorsazo.age.gate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesMenuFragment
import ca.lorsazo.customer.webview.jsinterface.JavascriptInterface
import ca.lorsazo.customer.webview.ui.SkipWebViewWidget
import ca.lorsazo.customer.webview.ui.WebViewBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/**
 * A partner whose menu is age-restricted (the server answers an age-gate page for it) opens behind that page: the
 * page's confirmation lets the customer into the menu, its refusal takes the customer back out.
 */
@RunWith(AppHostTestRunner::class)
class AgeGateTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `with restrictive partner menus off in Remote Config the menu opens without asking for an age gate`() {
        val main = openHome(server)
        tapWineShop(server, main)

        val menu = AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }
        AccountAppHost.settle()
        assertTrue(menu.childFragmentManager.fragments.none { it is WebViewBottomSheet })
        assertTrue(server.served.toString(), server.served.none { "pre-partner/webview" in it })
    }

    @Test
    fun `confirming the age on the partner's age-gate page closes it and keeps the customer in the menu`() {
        val (main, menu, page) = openWineShop()

        bridge(page).complete("""{"result":"confirmed"}""")

        AppHost.waitFor(server) { page.takeIf { !it.isAdded } }
        assertEquals(R.id.groceriesMenuFragment, AccountAppHost.nav(main).currentDestination?.id)
        assertTrue(menu.isResumed)
    }

    @Test
    fun `refusing on the partner's age-gate page takes the customer back out of the menu`() {
        val (main, _, page) = openWineShop()

        bridge(page).complete("""{"error":{"message":"The customer is under the legal age"}}""")

        AppHost.waitFor(server) { AccountAppHost.nav(main).currentDestination?.takeIf { it.id == R.id.homeFragment } }
        assertTrue(!page.isAdded)
        assertTrue(fragments(main).none { it is GroceriesMenuFragment })
    }

    /** With restrictive partner menus on, taps the wine shop; its menu asks the server for the age gate and opens the page it answers. */
    private fun openWineShop(): Triple<MainActivity, GroceriesMenuFragment, WebViewBottomSheet> {
        // the feature flag the age gate follows, from Remote Config
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("toggle_restrictive_partner_menu_enabled" to true))
        val main = openHome(server)
        tapWineShop(server, main)

        val menu = AppHost.waitFor(server) { fragments(main).filterIsInstance<GroceriesMenuFragment>().firstOrNull() }
        val page = AppHost.waitFor(server) { menu.childFragmentManager.fragments.filterIsInstance<WebViewBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        assertTrue(server.served.toString(), server.served.any { it.startsWith("GET /customer-experience/bff/v1/pre-partner/webview?partnerId=rest-0004") })
        assertEquals(server.gatewayRoot + "age-gate/rest-0004", shadowOf(webView(page)).lastLoadedUrl)
        return Triple(main, menu, page)
    }

    private fun webView(page: WebViewBottomSheet) = all(page.requireView()).filterIsInstance<SkipWebViewWidget>().single()

    /** What the page's script calls: the app's JavascriptInterface, registered on the page's WebView as "Android". */
    private fun bridge(page: WebViewBottomSheet) = shadowOf(webView(page)).getJavascriptInterface("Android") as JavascriptInterface

    companion object {
        /** Taps the wine shop (a retail partner), the farthest restaurant, at the end of Home's list. */
        fun tapWineShop(server: ApiStandInServer, main: MainActivity) {
            val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
            // a restaurant of the list is laid out (an earlier test in this process may leave the list scrolled)
            AppHost.waitFor(server) { HomeRestaurantsTest.texts(list.requireView()).takeIf { it.any { t -> t.startsWith("Sample ") } } }
            // scrolled to the end each round: the list's later rows and the app's own scrolls (to the top) may still come
            val name = AppHost.waitFor(server) {
                all(list.requireView()).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
                all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Sample Wine Shop" }
            }
            clickableAncestor(name).performClick()
        }
    }
}
