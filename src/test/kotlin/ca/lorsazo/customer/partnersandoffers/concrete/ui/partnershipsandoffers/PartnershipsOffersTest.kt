/*
 * Robolectric tests run the real MainActivity against an ApiStandInServer, one per test instance,
 * and stop it after each test. Each test first seeds server.state with sign-ups, partnerLinks
 * entries or an emptied partnerPrograms list, because the screen fetches its data when it opens.
 * It then reaches partners and offers by logging in and navigating from the account screen, or by
 * launching OrderHost with a partnerships link. AppHost.waitFor polls until a view or value
 * appears, and the test then checks texts, the loaded URL, visibility and the requests the server
 * served.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails.PartnerDetailsFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Partners and offers: the partner programs the server offers the customer are listed; a program the customer has linked
 * a card to opens the linked card, from the list or from a partnerships link; one not linked opens its details page from
 * the app's website; none offered shows the missing-item state.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartnershipsOffersTest {

    /**
     * The server starts when the class is built, and JUnit builds a new instance for each test, so
     * every test begins with fresh server state.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Signs up one fixed customer who has no partner links; a test that needs links signs up its
     * own customer and calls openAs directly.
     */
    private fun open(): PartnershipsOffersFragment {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        return openAs("ann@example.com", "Secret-pass1")
    }

    /** Logs the signed-up customer in and opens partners and offers. */
    private fun openAs(email: String, password: String): PartnershipsOffersFragment {
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, email, password)
        // Login is taken as finished once the address selection screen shows, so the navigation
        // below starts from a logged-in activity.
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // as the account screen's partners and offers button opens it
        AccountAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToPartnersOffers())
        return AccountAppHost.screen(server, main, R.id.partnershipsOffersFragment)
    }

    /** Taps the listed program; answers the activity, whose navigation goes on from there. */
    private fun tapProgram(screen: PartnershipsOffersFragment): MainActivity {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.list_partnerships_offers)
        // The block gives null until the list is visible and has bound a row, and findViewById
        // then returns the first parent_offers_layout in the list.
        AppHost.waitFor(server) { list.takeIf { it.visibility == View.VISIBLE }?.findViewById<View>(R.id.parent_offers_layout) }.performClick()
        // The tap replaces this fragment, so the activity is returned for later screen lookups.
        return screen.requireActivity() as MainActivity
    }

    @Test
    fun `a logged-in customer sees the partner program the server offers`() {
        val screen = open()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.list_partnerships_offers)
        val title = AppHost.waitFor(server) {
            list.takeIf { it.visibility == View.VISIBLE }?.findViewById<TextView>(R.id.partner_title)
        }
        assertEquals(screen.getString(R.string.cibc_label), title.text.toString())
        // Nothing but the sign-up is seeded, so exactly one program row is expected.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun `a customer with a card linked to the program taps it and sees the linked card`() {
        // signUp answers a pair; the id in its first map is the key for this customer's
        // partnerLinks.
        val customerId = server.state.signUp("Ben Example", "ben@example.com", "6135550102", "Secret-pass2").first["id"] as String
        server.state.partnerLinks[customerId] = mutableMapOf("CIBC" to "4500 **** **** 4242")
        val main = tapProgram(openAs("ben@example.com", "Secret-pass2"))

        val linked = AccountAppHost.screen<Fragment>(server, main, R.id.linkedCardFragment)
        val number = AppHost.waitFor(server) { linked.requireView().findViewById<TextView>(R.id.masked_number) }
        // The server stores "4500 **** **** 4242", and only the last group survives, after three
        // dot groups.
        assertEquals("•••• •••• •••• 4242", number.text.toString())
    }

    @Test
    fun `a partnerships link opens the card the signed-in customer linked to that program`() {
        // OrderHost supplies an already signed-in customer, so no login screen is involved.
        val host = OrderHost(server)
        server.state.partnerLinks[host.customerId] = mutableMapOf("CIBC" to "4500 **** **** 4242")
        val main = host.launch(Uri.parse("https://www.mealapp.example/partnerships/CIBC"))

        val linked = AccountAppHost.screen<Fragment>(server, main, R.id.linkedCardFragment)
        val number = AppHost.waitFor(server) { linked.requireView().findViewById<TextView>(R.id.masked_number) }
        assertEquals("•••• •••• •••• 4242", number.text.toString())
    }

    @Test
    fun `a partnerships link in the app's own scheme opens the same card, its host being the route`() {
        val host = OrderHost(server)
        server.state.partnerLinks[host.customerId] = mutableMapOf("CIBC" to "4500 **** **** 4242")
        // Here "partnerships" is the URI's host rather than a path segment, and the program name
        // is the only path segment.
        val main = host.launch(Uri.parse("mealapp://partnerships/CIBC"))

        val linked = AccountAppHost.screen<Fragment>(server, main, R.id.linkedCardFragment)
        val number = AppHost.waitFor(server) { linked.requireView().findViewById<TextView>(R.id.masked_number) }
        assertEquals("•••• •••• •••• 4242", number.text.toString())
    }

    @Test
    fun `an unlinked partner program opens its details page from the website`() {
        // Ann, from open(), has no partnerLinks entry, so the tap goes to the details page instead
        // of a linked card.
        val main = tapProgram(open())

        val details = AccountAppHost.screen<PartnerDetailsFragment>(server, main, R.id.partnerDetailsFragment)
        assertEquals(details.getString(R.string.cibc_label), details.requireView().findViewById<Toolbar>(R.id.partner_details_toolbar).title.toString())
        // lastLoadedUrl stays null until the WebView is asked to load, so waitFor keeps polling.
        val page = AppHost.waitFor(server) { shadowOf(details.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl }
        // The page URL is built from the server's gatewayRoot, so the WebView loads from the same
        // server the test runs.
        assertEquals(server.gatewayRoot + "web/partnerships/bank?appRender=true", page)
    }

    @Test
    fun `with no partner program on offer the screen shows its missing-item state instead of the list`() {
        // Cleared before open(), because the screen fetches the programs as it opens.
        server.state.partnerPrograms.clear()
        val screen = open()

        val error = screen.requireView().findViewById<View>(R.id.error_layout)
        AppHost.waitFor(server) { error.takeIf { it.visibility == View.VISIBLE } }
        // The list must be GONE, not just INVISIBLE, once the error layout shows.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.list_partnerships_offers).visibility)
        // Confirms the empty state follows a real request to available-partners and not a skipped
        // fetch.
        assertTrue(server.served.any { "/available-partners" in it })
    }
}
