package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Partner details: a partner program the customer has not linked, tapped on partners and offers, opens its page from the app's website. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartnerDetailsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `an unlinked partner program opens its details page from the website`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        AccountAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToPartnersOffers())
        val offers = AccountAppHost.screen<Fragment>(server, main, R.id.partnershipsOffersFragment)
        val list = offers.requireView().findViewById<RecyclerView>(R.id.list_partnerships_offers)
        AppHost.waitFor(server) { list.takeIf { it.visibility == View.VISIBLE }?.findViewById<View>(R.id.parent_offers_layout) }.performClick()

        val details = AccountAppHost.screen<PartnerDetailsFragment>(server, main, R.id.partnerDetailsFragment)
        assertEquals(details.getString(R.string.cibc_label), details.requireView().findViewById<Toolbar>(R.id.partner_details_toolbar).title.toString())
        val page = AppHost.waitFor(server) { shadowOf(details.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl }
        assertEquals(server.gatewayRoot + "web/partnerships/bank?appRender=true", page)
    }
}
