/*
 * Tests that home's pickup button opens the pickup map onboarding sheet once, and not at all when
 * Remote Config turns the map off. Each test opens home through HomeRestaurantsTest's helpers,
 * clicks the header's pickup button from its data binding, and then checks the fragment list and
 * IPickupPreferences.onboardingPickupMapDisplayed. The sheet is Compose content. click() reaches
 * it by walking every ViewRootForTest under a view, flattening each semantics tree, and invoking
 * the OnClick action of the node whose text matches. stop() clears the Remote Config defaults so
 * that the false toggle one test sets does not carry into the next.
 */
package ca.lorsazo.customer.features.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup.OnboardingPickupMapBottomSheet
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.concrete.rewards.R as RewardsR

/** The pickup map's onboarding: home's header opens it the first time the customer chooses pickup (HeaderNavigation.OnboardingPickupMap). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingPickupMapTest {

    /**
     * A new server for each test instance, stopped in stop().
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        // getOrNull on both the Koin context and the binding keeps the reset from throwing when
        // Koin never started or holds no FirebaseRemoteConfig.
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        server.stop()
    }

    @Test
    fun `choosing pickup on home the first time explains the pickup map, and closing it keeps it from showing again`() {
        val main = openHome(server)
        val header = AppHost.waitFor(server) { fragments(main).filterIsInstance<HeaderFragment>().firstOrNull()?.view }
        // The pickup button comes from the header's binding and is kept, so the second click below
        // hits the same view.
        val pickup = DataBindingUtil.getBinding<FragmentHeaderBinding>(header)!!.pickupButton
        pickup.performClick()

        val sheet = AppHost.waitFor(server) { fragments(main).filterIsInstance<OnboardingPickupMapBottomSheet>().firstOrNull()?.view }
        click(sheet, main.getString(RewardsR.string.rewards_ok_got_it))
        // takeIf turns false into null, so this waits until no sheet fragment is left.
        AppHost.waitFor(server) { fragments(main).none { it is OnboardingPickupMapBottomSheet }.takeIf { it } }
        // Closing the sheet stores the flag; blockingGet reads it from the preference's
        // single-value stream.
        assertTrue(GlobalContext.get().get<IPickupPreferences>().onboardingPickupMapDisplayed.blockingGet())

        // pickup again: the sheet stays closed
        pickup.performClick()
        // The flag stored above is what keeps the sheet from opening on this second click.
        assertNoSheet(main)
    }

    @Test
    fun `with the pickup map off in Remote Config, choosing pickup shows no onboarding`() {
        // Set before openHome so the header reads false when it handles the click.
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf("toggle_pickup_map" to false))
        val main = openHome(server)
        val header = AppHost.waitFor(server) { fragments(main).filterIsInstance<HeaderFragment>().firstOrNull()?.view }
        DataBindingUtil.getBinding<FragmentHeaderBinding>(header)!!.pickupButton.performClick()

        assertNoSheet(main)
        // With the toggle off, no sheet showed, so the flag stays false.
        assertFalse(GlobalContext.get().get<IPickupPreferences>().onboardingPickupMapDisplayed.blockingGet())
    }

    /** Past the header's 300 ms delay, no onboarding sheet is open. */
    private fun assertNoSheet(main: FragmentActivity) {
        // Advancing the main looper by one second runs anything posted with a shorter delay, so a
        // sheet that was going to open has opened by the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.waitFor(server) { fragments(main).filterIsInstance<HeaderFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue(fragments(main).none { it is OnboardingPickupMapBottomSheet })
    }

    /** Clicks the Compose node under [root] that shows [text], as a tap on it does. */
    private fun click(root: View, text: String) {
        // Only nodes with an OnClick action qualify, and one whose Text list has an entry exactly
        // equal to text; a clickable parent whose text lives only in a child node does not match.
        val node = AppHost.waitFor(server) { nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } }
        // Calling the semantics action directly does what a tap would, without touch events; the
        // !! throws if the action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Each Compose root contributes its whole semantics tree, starting from the root node.
     */
    private fun nodes(root: View): List<SemanticsNode> = composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Pre-order, depth first: a node comes before its children, so a root with children A and B,
     * where A has child C, gives root, A, C, B.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Recurses through every ViewGroup child, so Compose roots nested at any depth are found, and
     * a ViewRootForTest that is also a ViewGroup is searched inside as well.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
