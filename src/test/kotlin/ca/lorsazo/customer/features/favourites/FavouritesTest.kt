package ca.lorsazo.customer.features.favourites

import android.view.View
import android.widget.TextView
import ca.lorsazo.customer.activities.MainActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.favourites.ui.onboarding.FavouritesOnBoardingFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import ca.lorsazo.customer.rewardsold.rewards.RewardsTabTest
import ca.lorsazo.customer.uikit.components.RestaurantSummaryCard
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.favourites.concrete.R as FavouritesR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The customer's favourite restaurants: kept on the server, listed on their screen, added and removed with a tile's heart. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavouritesTest {

    /**
     * JUnit builds a new instance for each test method, so each test runs against its own server
     * and state.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the favourites screen lists the server's favourites and its heart removes one on the server`() {
        // The returned id is the key into server.state.favourites, and it is taken before Home
        // opens, so Home's requests belong to this customer.
        val customerId = RewardsTabTest.signedIn(server)
        // This is seeded before Home opens so that the list's first load already marks rest-0001.
        // The server's DELETE empties this very set.
        server.state.favourites[customerId] = ConcurrentHashMap.newKeySet<String>().apply { add("rest-0001") }
        val main = HomeRestaurantsTest.openHome(server)
        // The rationale is dismissed before any tap, so later taps reach Home's views.
        AccountAppHost.closeNotificationRationale(server, main)
        // the restaurant list tells the app which restaurants are the customer's favourites
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull()?.view?.let(HomeRestaurantsTest::texts)?.takeIf { "Sample Pizzeria" in it } }

        // home's "Favourites Near You" carousel: its view all opens the favourites screen
        val list = HomeRestaurantsTest.fragments(main).filterIsInstance<RestaurantsFragment>().first().requireView()
        // The carousel's title is awaited first, so the search for its button runs once its row
        // exists.
        AppHost.waitFor(server) { HomeRestaurantsTest.texts(list).takeIf { "Favourites Near You" in it } }
        // Only a visible carousel_view_all is taken, which skips rows whose button is hidden.
        AppHost.waitFor(server) { AccountAppHost.views(list).firstOrNull { it.id == R.id.carousel_view_all && it.visibility == View.VISIBLE } }.performClick()
        val favourites = AccountAppHost.screen<Fragment>(server, main, R.id.viewAllFavouritesFragment)
        // singleOrNull keeps the wait going while there are zero cards or more than one, since
        // exactly one favourite was seeded.
        val card = AppHost.waitFor(server) { cards(favourites.requireView()).singleOrNull() }
        // Each card's first text is taken as its restaurant's name.
        assertEquals(listOf("Sample Pizzeria"), cards(favourites.requireView()).map { HomeRestaurantsTest.texts(it).first() })

        heart(card).performClick()
        // The served log must hold this exact DELETE line with the restaurant's id; lastOrNull
        // stays null until it arrives.
        AppHost.waitFor(server) { server.served.lastOrNull { it == "DELETE /customer/v2/self/favourite-restaurants/rest-0001" } }
        // The `!!` relies on the set seeded above; the wait ends once the server has emptied it.
        AppHost.waitFor(server) { server.state.favourites[customerId]!!.takeIf { it.isEmpty() } }
        snackbar(main, FavouritesR.string.favourites_removeFavourite_success_msg)
    }

    @Test
    fun `a removal the server refuses shows the removal-failed message`() {
        val customerId = RewardsTabTest.signedIn(server)
        server.state.favourites[customerId] = ConcurrentHashMap.newKeySet<String>().apply { add("rest-0001") }
        val main = HomeRestaurantsTest.openHome(server)
        AccountAppHost.closeNotificationRationale(server, main)
        AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull()?.view?.let(HomeRestaurantsTest::texts)?.takeIf { "Sample Pizzeria" in it } }
        // This goes straight to the favourites screen by navigation, without Home's carousel.
        AccountAppHost.nav(main).navigate(HomeFragmentDirections.restaurantListToAllFavourites())
        val favourites = AccountAppHost.screen<Fragment>(server, main, R.id.viewAllFavouritesFragment)
        // The card is captured while the server still holds the favourite, so its heart targets
        // rest-0001.
        val card = AppHost.waitFor(server) { cards(favourites.requireView()).singleOrNull() }

        // removed meanwhile elsewhere: the server answers the app's removal with 404
        server.state.favourites[customerId]!!.clear()
        heart(card).performClick()
        // The app still sends the DELETE even though the favourite is already gone on the server.
        AppHost.waitFor(server) { server.served.lastOrNull { it == "DELETE /customer/v2/self/favourite-restaurants/rest-0001" } }
        snackbar(main, FavouritesR.string.favourites_removeFavourite_failed_msg)
    }

    @Test
    fun `a heart on Home's restaurant list adds the restaurant to the server's favourites and the favourites screen`() {
        val customerId = RewardsTabTest.signedIn(server)
        val main = HomeRestaurantsTest.openHome(server)
        AccountAppHost.closeNotificationRationale(server, main)
        val list = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(main).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        // Several cards show here, so the test picks the one whose texts include the Sushi Bar.
        val sushi = AppHost.waitFor(server) { cards(list.requireView()).firstOrNull { "Sample Sushi Bar" in HomeRestaurantsTest.texts(it) } }

        heart(sushi).performClick()
        // Exact equality means only rest-0002 was added and nothing else.
        AppHost.waitFor(server) { server.state.favourites[customerId]?.takeIf { it == setOf("rest-0002") } }
        // the app's answer to a first favourite: its onboarding sheet over Home, which the customer closes
        val onboarding = AppHost.waitFor(server) {
            // The sheet is taken only once it is resumed and has its dialog, since its window is
            // read next.
            AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FavouritesOnBoardingFragment>().firstOrNull()?.takeIf { it.isResumed && it.dialog != null }
        }
        // the sheet shows its picture, title, subtitle and button inside its window (once it has slid up)
        val window = onboarding.requireDialog().window!!.decorView
        // Each of the four views needs a non-zero height, and its top (the y from
        // getLocationInWindow) and its bottom must lie within the window. takeIf turns false into
        // null, so the wait retries while the sheet slides.
        AppHost.waitFor(server) { onboarding.binding.run { listOf(favouritesOnBoardingFragmentFavIllustration, favouritesOnBoardingFragmentTitle, favouritesOnBoardingFragmentSubtitle, favouritesOnBoardingFragmentButton) }
            .all { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { y -> v.height > 0 && y >= 0 && y + v.height <= window.height } }.takeIf { it } }
        AppHost.screenshot(main, File("target/favourites-onboarding.png"), window)
        // A back press on the dialog closes the sheet, and Home is awaited before the next
        // navigation.
        @Suppress("DEPRECATION") onboarding.requireDialog().onBackPressed()
        AccountAppHost.screen<Fragment>(server, main, R.id.homeFragment)

        AccountAppHost.nav(main).navigate(HomeFragmentDirections.restaurantListToAllFavourites())
        val favourites = AccountAppHost.screen<Fragment>(server, main, R.id.viewAllFavouritesFragment)
        // After the add, the favourites screen lists exactly the Sushi Bar.
        AppHost.waitFor(server) { cards(favourites.requireView()).map { HomeRestaurantsTest.texts(it).first() }.takeIf { it == listOf("Sample Sushi Bar") } }
    }

    /** The main activity's snackbar with the message [id]. */
    private fun snackbar(main: MainActivity, id: Int) = AppHost.waitFor(server) {
        // The search covers the whole decor view, and matches text against the string resolved
        // from id.
        AccountAppHost.views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == main.getString(id) }
    }

    /**
     * This returns every summary card under view, in view tree order.
     */
    private fun cards(view: View): List<RestaurantSummaryCard> = AccountAppHost.views(view).filterIsInstance<RestaurantSummaryCard>()

    /** The card's favourite button: its one image with a click listener. */
    private fun heart(card: RestaurantSummaryCard): AppCompatImageView =
        AccountAppHost.views(card).filterIsInstance<AppCompatImageView>().single { it.hasOnClickListeners() }
}
