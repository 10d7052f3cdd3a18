/*
 * Opens a restaurant from Home with openRestaurant and reads the offer banner from the header
 * fragment's binding with offerBanner. Two tests tap the banner and check the offers bottom sheet
 * against the ApiStandInServer's offers. The third starts a second server whose data lacks the
 * bonus offer's points. It waits for the offers repository to hold the offers and checks that the
 * banner stays hidden. Both helpers take the server to wait on, defaulting to the class's own.
 */
package ca.lorsazo.customer.features.restaurantoffers

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.texts
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailHeaderFragment
import ca.lorsazo.customer.features.restaurantoffers.views.RestaurantOfferBottomSheetDialog
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailHeaderBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.ApiStandInServer
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor

/**
 * Restaurant offers: the restaurant screen fetches the restaurant's funded offers, its header shows the
 * first one (bonus, then flat discount, then free item) as a banner, and a tap on the banner opens the offers
 * sheet with each offer. Only the leading kind is tried: an offer it cannot show gives no banner.
 */
@RunWith(AppHostTestRunner::class)
class RestaurantOffersTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the offer banner of a restaurant opens the sheet with the server's offers`() {
        val main = openRestaurant("Sample Pizzeria")
        // The binding can exist while the offer layout is still hidden, so the wait is on its
        // visibility, not on the binding.
        val banner = AppHost.waitFor(server) { offerBanner(main).takeIf { it.restaurantDetailOfferBannerFragmentOfferLayout.visibility == View.VISIBLE } }
        // Confirms the offers came from a GET to the restaurant's mobile offers path.
        assertTrue(server.served.toString(), server.served.any { it.startsWith("GET /customer/v1/offers/restaurant/rest-0001/mobile") })
        // the bonus offer leads and one more offer is counted
        assertEquals(View.VISIBLE, banner.restaurantDetailOfferBannerFragmentExtraOfferText.visibility)

        banner.restaurantDetailOfferBannerFragmentOfferLayout.performClick()
        // A non-null view is required so the sheet's content exists before its texts and list are
        // read.
        val sheet = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantOfferBottomSheetDialog>().firstOrNull()?.takeIf { it.view != null } }
        AppHost.waitFor(server) { texts(sheet.requireView()).takeIf { "$5 off orders of $30 or more" in it } }
        // Two rows in the sheet agree with the extra-offer count the banner showed.
        assertEquals(2, sheet.requireView().findViewById<RecyclerView>(R.id.dialog_restaurant_offers_list).adapter!!.itemCount)
        // the dismiss button, found by its words, closes the sheet
        all(sheet.requireView()).filterIsInstance<TextView>().single { it.text == "item restaurant offers dismiss" }.performClick()
        // isAdded turns false once the dialog fragment has been removed.
        AppHost.waitFor(server) { sheet.takeIf { !it.isAdded } }
    }

    @Test
    fun `a free item offer shows the menu item's price struck to nothing in the sheet`() {
        val main = openRestaurant("Sample Sushi Bar")
        val banner = AppHost.waitFor(server) { offerBanner(main).takeIf { it.restaurantDetailOfferBannerFragmentOfferLayout.visibility == View.VISIBLE } }
        // a free item is the only offer: no count of further offers
        assertEquals(View.GONE, banner.restaurantDetailOfferBannerFragmentExtraOfferText.visibility)

        banner.restaurantDetailOfferBannerFragmentOfferLayout.performClick()
        val sheet = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantOfferBottomSheetDialog>().firstOrNull()?.takeIf { it.view != null } }
        // Both prices must be bound together: the item's own price, for example "$7.00", and the
        // offered price "$0.00".
        AppHost.waitFor(server) { texts(sheet.requireView()).takeIf { "$7.00" in it && "$0.00" in it } }
    }

    @Test
    fun `a bonus offer without points gives no banner, without falling back to the flat discount`() {
        // The default data is changed by a plain text replace, so it depends on that exact
        // spacing. If nothing matched, the data stays as it was and the points check below fails.
        val broken = ApiStandInServer(AppHost.standInData {
            it.replace("\"minimumSubtotalCents\": 2500, \"points\": 200", "\"minimumSubtotalCents\": 2500")
        }).start()
        // The finally block stops the second server even when an assertion fails; the class's
        // server is stopped by stopServer.
        try {
            // The second server is passed through, so Home and every wait use it rather than the
            // class's server.
            val main = openRestaurant("Sample Pizzeria", broken)
            // the offers came in (the repository holds them), the banner stays hidden
            val offers = AppHost.waitFor(broken) { GlobalContext.get().get<IRestaurantOffersRepository>().getRestaurantOffersInfoForStep3Modal() }
            // A list holding exactly one null shows there is one bonus offer and its points are
            // missing, which confirms the replace took effect.
            assertEquals(listOf(null), offers.fundedBonusOffers.map { it.points })
            // Two seconds of main-looper time let any delayed banner update run before the banner
            // is checked as still GONE.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(View.GONE, offerBanner(main, broken).restaurantDetailOfferBannerFragmentOfferLayout.visibility)
        } finally {
            broken.stop()
        }
    }

    /**
     * Returns the activity, not the details fragment, so callers wait for whatever part of the
     * screen they need.
     */
    private fun openRestaurant(name: String, server: ApiStandInServer = this.server): FragmentActivity {
        val main = openHome(server)
        val list = AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val text = AppHost.waitFor(server) { all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == name } }
        clickableAncestor(text).performClick()
        return main
    }

    /**
     * Waits for the header fragment's view and returns its banner binding; the !! fails if that
     * view was not inflated through data binding.
     */
    private fun offerBanner(main: FragmentActivity, server: ApiStandInServer = this.server) =
        AppHost.waitFor(server) { fragments(main).filterIsInstance<RestaurantDetailHeaderFragment>().firstOrNull()?.view }
            .let { DataBindingUtil.getBinding<FragmentRestaurantDetailHeaderBinding>(it)!!.restaurantDetailHeaderFragmentOfferBanner }
}
