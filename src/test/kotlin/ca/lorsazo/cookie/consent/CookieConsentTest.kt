package ca.lorsazo.cookie.consent

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.lorsazo.cookie.consent.navigation.banner.CookieNavigationFragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import com.facebook.FacebookSdk
import com.lorretor.lorsazo_android.R as AppR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The cookie banner: shown where the server says the region needs consent; the customer's choice is kept and applied. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookieConsentTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the home screen opens the cookie banner where consent is required, and rejecting all keeps the choice and turns tracking off`() {
        server.state.cookieConsentRequired = true
        val main = openHome(server)
        val banner = AppHost.waitFor(server) { fragments(main).filterIsInstance<CookieNavigationFragment>().firstOrNull()?.view }

        click(banner, main.getString(R.string.rejectAllCookies))

        AppHost.waitFor(server) { main.navigationController?.currentDestination?.takeIf { it.id == AppR.id.homeFragment } }
        val consent = GlobalContext.get().get<ICookieConsentSharedPrefsProvider>()
        assertTrue(consent.isExplicitManuallyConsented())
        assertEquals(CookieConsentImpliedStatus.EXPLICIT_REJECT, consent.cookieConsentInfo!!.targeted)
        AppHost.waitFor(server) { FacebookSdk.getAutoLogAppEventsEnabled().takeIf { !it } }
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled())
    }

    /** Clicks the Compose node under [root] that shows [text], as a tap on it does. */
    private fun click(root: View, text: String) {
        val node = AppHost.waitFor(server) { composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { shows(it, text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
