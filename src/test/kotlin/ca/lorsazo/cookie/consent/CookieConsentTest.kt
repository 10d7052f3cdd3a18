package ca.lorsazo.cookie.consent

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.state.ToggleableState
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.cookie.consent.navigation.notifier.ICookieConsentSavedNotifier
import ca.lorsazo.cookie.consent.navigation.privacycontrol.PrivacyControlNavigationFragment
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.lorsazo.cookie.consent.navigation.banner.CookieNavigationFragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import com.facebook.FacebookSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorretor.lorsazo_android.R as AppR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import java.util.concurrent.CopyOnWriteArrayList

/** Cookie consent and privacy control: the banner where the server says the region needs consent, the account's cookie settings; the choice is kept and applied. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookieConsentTest {

    private val server = ApiStandInServer().start()

    /**
     * Runs after a failing test too; the getOrNull chain skips the reset when no Koin context or
     * no FirebaseRemoteConfig exists.
     */
    @After
    fun stop() {
        // Remote Config's values live as long as the process (one for this class's tests)
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `the home screen opens the cookie banner where consent is required, and rejecting all keeps the choice and turns tracking off`() {
        // Set before openHome so the app's first consent request already gets the answer that
        // consent is required.
        server.state.cookieConsentRequired = true
        val main = openHome(server)
        val banner = AppHost.waitFor(server) { fragments(main).filterIsInstance<CookieNavigationFragment>().firstOrNull()?.view }
        // the banner draws its title, details and four reasons, each with a size
        val words = listOf(R.string.cookieScreenTitle, R.string.cookieScreenDetails, R.string.cookieReasonOne, R.string.cookieReasonTwo,
            R.string.cookieReasonThree, R.string.cookieReasonFour).map { main.getString(it) }
        // Only non-clickable nodes whose text equals one of the six strings count, and the wait
        // ends only at exactly six: a missing reason or a string shown twice keeps the count off
        // six until the wait times out.
        val drawn = AppHost.waitFor(server) { nodes(banner).filter { n -> words.any { shows(n, it, clickable = false) } }.takeIf { it.size == words.size } }
        // The failure message pairs each text with its size, so it shows which text was laid out
        // with no width or height.
        assertTrue(drawn.joinToString { "${it.config[SemanticsProperties.Text]} ${it.size}" }, drawn.all { it.size.width > 0 && it.size.height > 0 })

        click(banner, main.getString(R.string.rejectAllCookies))

        // Back on the home destination means the banner has closed, so the saved consent can be
        // read.
        AppHost.waitFor(server) { main.navigationController?.currentDestination?.takeIf { it.id == AppR.id.homeFragment } }
        val consent = GlobalContext.get().get<ICookieConsentSharedPrefsProvider>()
        assertTrue(consent.isExplicitManuallyConsented())
        // The !! fails the test at once if no consent info was saved.
        assertEquals(CookieConsentImpliedStatus.EXPLICIT_REJECT, consent.cookieConsentInfo!!.targeted)
        // The app turns Facebook auto-logging off after the choice, so this waits until it reads
        // false.
        AppHost.waitFor(server) { FacebookSdk.getAutoLogAppEventsEnabled().takeIf { !it } }
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled())
    }

    @Test
    fun `accepting all at the cookie banner sets the consent user property to every kind of cookie`() {
        server.state.cookieConsentRequired = true
        // A thread-safe list, as the app may add user properties off the test thread.
        val properties = CopyOnWriteArrayList<Pair<String, String?>>()
        val firebase = GlobalContext.get().get<FirebaseWrapper>()
        // The wrapper hands every FirebaseWrapper call to the real one and only records
        // addUserProperty before forwarding it; loading it before openHome lets the objects the
        // app creates from then on get it.
        loadKoinModules(module { single<FirebaseWrapper> { object : FirebaseWrapper by firebase {
            override fun addUserProperty(property: Pair<String, String?>) { properties += property; firebase.addUserProperty(property) }
        } } })
        val main = openHome(server)
        val banner = AppHost.waitFor(server) { fragments(main).filterIsInstance<CookieNavigationFragment>().firstOrNull()?.view }

        click(banner, main.getString(R.string.acceptAllCookies))

        // The last consent_submit property is taken, so an earlier value does not match; accepting
        // all must list all four kinds, comma-separated.
        assertEquals("analytics, essential, functional, targeted", AppHost.waitFor(server) { properties.lastOrNull { it.first == "consent_submit" } }.second)
    }

    @Test
    fun `with the cookie banner's feature flag off in Remote Config the home screen neither asks the server nor opens the banner`() {
        server.state.cookieConsentRequired = true
        // Set before Home opens, so the app reads the flag off from its first check.
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("toggle_cookie_banner_enabled" to false))
        val main = openHome(server)
        AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Home resumed and the app settled leave it time to have asked the server had it meant to,
        // before asserting that it did not.
        AccountAppHost.settle()

        assertTrue(fragments(main).none { it is CookieNavigationFragment })
        // The message lists every request served, to show which one reached the consent endpoint.
        assertTrue(server.served.toString(), server.served.none { "required-consents" in it })
    }

    @Test
    fun `a customer turns analytical cookies off in the account's privacy control, and the choice is kept`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        // The address selection screen follows a finished login, so the account screen is opened
        // only after it.
        AccountAppHost.screen<Fragment>(server, main, AppR.id.addressSelectionFragment)
        // as the profile screen opens the account settings (ProfileNavigation.Settings)
        AccountAppHost.nav(main).navigate(ProfileFragmentDirections.profileToYourAccount())
        val account = AccountAppHost.screen<Fragment>(server, main, AppR.id.yourAccountFragment)
        // The !! fails the test if the account view carries no data binding.
        DataBindingUtil.getBinding<FragmentYourAccountBinding>(account.requireView())!!.privacyControl.container.performClick()
        val privacy = AppHost.waitFor(server) { fragments(main).filterIsInstance<PrivacyControlNavigationFragment>().firstOrNull()?.view }

        click(privacy, main.getString(R.string.cookie_consent_cookie_settings_section_button_text))
        // the preferences show the customer's consent, each kind of cookie on; the analytical switch follows its title
        val analytical = main.getString(R.string.cookie_consent_analytical_title)
        // Waits until the preferences show the analytical title, then keeps the whole flattened
        // list for the steps below.
        val preferences = AppHost.waitFor(server) { nodes(privacy).takeIf { all -> all.any { shows(it, analytical, clickable = false) } } }
        // Nodes with no toggle state drop out through mapNotNull; every switch left must read On.
        assertTrue(preferences.mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }.all { it == ToggleableState.On })
        // The list is in pre-order, so the first toggleable node after the analytical title is its
        // switch: with [title A, switch A, analytical title, analytical switch], indexOfFirst
        // gives 2 and the drop keeps the analytical title onward.
        preferences.drop(preferences.indexOfFirst { shows(it, analytical, clickable = false) })
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click(privacy, main.getString(R.string.cookie_consent_save_choice_button))

        val consent = GlobalContext.get().get<ICookieConsentSharedPrefsProvider>()
        // Waits for both saved info and the explicit flag, so a half-written choice does not pass.
        val saved = AppHost.waitFor(server) { consent.cookieConsentInfo?.takeIf { consent.isExplicitManuallyConsented() } }
        assertEquals(CookieConsentImpliedStatus.EXPLICIT_REJECT, saved.analytics)
        assertEquals(CookieConsentImpliedStatus.EXPLICIT_ACCEPT, saved.functional)
        assertEquals(CookieConsentImpliedStatus.EXPLICIT_ACCEPT, saved.targeted)
        assertTrue(GlobalContext.get().get<ICookieConsentSavedNotifier>().isCookieConsentSaved.value)
    }

    /** Clicks the Compose node under [root] that shows [text], as a tap on it does. */
    private fun click(root: View, text: String) {
        // The node may not be composed yet when the method is called, so this waits; the first
        // clickable node in pre-order with that exact text is taken.
        val node = AppHost.waitFor(server) { nodes(root).firstOrNull { shows(it, text) } }
        // The !! fails the test if the node's click action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A node matches when any of its text entries equals text exactly; nodes without text give an
     * empty list and never match, and with clickable the node must also have an OnClick action.
     */
    private fun shows(node: SemanticsNode, text: String, clickable: Boolean = true) =
        (!clickable || node.config.getOrNull(SemanticsActions.OnClick) != null) &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** A device lays out a fixed-size ComposeView's changed content when it draws it; Robolectric does not draw, so lay it out here. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: View): List<SemanticsNode> =
        composeRoots(root).onEach { it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Pre-order: each node comes before its children, and children keep their order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Descends into every ViewGroup, even below a Compose host, so nested Compose hosts are found
     * too.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
