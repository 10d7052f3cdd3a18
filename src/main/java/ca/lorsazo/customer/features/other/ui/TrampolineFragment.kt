/*
 * Resolves where the app should open by turning integer extras on the activity's intent into a
 * source and a destination, then navigating once during onCreate. Most destinations map directly
 * to a WelcomeNavDirections action. The helpers supply what some of those actions need: search
 * arguments for the home screen, required parcelable extras read by key, and a mapping of the
 * source for the invite screen. All helpers read the same optional bundle, so a missing bundle
 * falls back to defaults or, for required extras, throws.
 */
package ca.lorsazo.customer.features.other.ui

import android.os.Bundle
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.base.fragment.DisposableFragmentWithoutLayout
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.navigation.navigateTo
import ca.lorsazo.customer.reactive.getOrNone
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.shim.profile.ProfileParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import arrow.instances.option.applicative.tupled

/**
 * This simple fragment hosts logic related to deep linking: it reads the source and destination
 * from the activity's intent extras and navigates to the matching destination.
 */
class TrampolineFragment : DisposableFragmentWithoutLayout() {

    /**
     * Navigation runs during onCreate, so no view is needed before the destination is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = activity?.intent?.extras.toOption()
        // Bundle.getInt returns 0 when the key is absent, so a missing PARAM_SOURCE selects the
        // enum constant at index 0 rather than None. getOrNone turns the resulting index into an
        // Option.
        val source = bundle.flatMap { MainActivity.Source.values().getOrNone(it.getInt("PARAM_SOURCE")) }
        val destination = bundle.flatMap { MainActivity.Destination.values().getOrNone(it.getInt("PARAM_DESTINATION")) }
        // The tuple is Some only when both source and destination resolved. If either is None, the
        // whole pair is None.
        val sourceTuple = tupled(source, destination)
        // Defaults to false when the bundle is absent or the flag was never set.
        val skipHomeTransition = bundle.map { it.getBoolean("skipHomeTransition", false) }.orFalse()
        val directions = when (sourceTuple) {
            // With no bundle or an unresolved source or destination, the app opens the start
            // screen.
            None -> WelcomeNavDirections.toStart()
            is Some -> {
                val (s, d) = sourceTuple.t
                // This flag is true only for a splash launch without the skip flag. For example,
                // SPLASH with skip=false gives true, while SPLASH with skip=true or any other
                // source gives false.
                val isSplashEntry = s == MainActivity.Source.SPLASH && !skipHomeTransition
                when (d) {
                    MainActivity.Destination.START -> WelcomeNavDirections.toStart()
                    MainActivity.Destination.RESTAURANTS -> WelcomeNavDirections.toHome(HomeViewArgs(HomeTab.Restaurants, isSplashEntry))
                    MainActivity.Destination.ORDER_HISTORY -> WelcomeNavDirections.toHome(HomeViewArgs(HomeTab.OrderHistory, isSplashEntry))
                    MainActivity.Destination.REWARDS -> WelcomeNavDirections.toHome(HomeViewArgs(HomeTab.Rewards, isSplashEntry))
                    // The login screen is marked as part of checkout only when the launch came
                    // from CHECKOUT.
                    MainActivity.Destination.LOGIN -> WelcomeNavDirections.toLogin().setIsCheckout(s == MainActivity.Source.CHECKOUT)
                    // The parcelable type is inferred from the parameter of toCheckout. A missing
                    // CHECKOUT_EXTRA throws from extractNavigationExtra.
                    MainActivity.Destination.CHECKOUT -> WelcomeNavDirections.toCheckout(extractNavigationExtra(bundle, "CHECKOUT_EXTRA"))
                    MainActivity.Destination.SEARCH -> WelcomeNavDirections.toHome(buildHomeViewArgs(bundle, isSplashEntry))
                    // The profile opens on its rewards section only when YOUR_ACCOUNT_REWARDS is
                    // true. A missing key or bundle gives a null destination.
                    MainActivity.Destination.YOUR_ACCOUNT ->
                        WelcomeNavDirections
                            .toProfile(ProfileParams(destination = if (bundle.orNull()?.getBoolean("YOUR_ACCOUNT_REWARDS") == true) ProfileFragmentDestination.REWARDS else null))
                    MainActivity.Destination.ADDRESS_SELECTION -> WelcomeNavDirections.toAddressSelection()
                    MainActivity.Destination.SAVED_ADDRESSES -> WelcomeNavDirections.toSavedAddresses(extractNavigationExtra(bundle, "SAVED_ADDRESSES_EXTRA"))
                    MainActivity.Destination.SHARE_LOCATION_OPT_IN -> WelcomeNavDirections.toShareLocationOptIn()
                    MainActivity.Destination.SELF_SERVE -> WelcomeNavDirections.toSelfServe()
                    MainActivity.Destination.ORDER_CANCELLED -> WelcomeNavDirections.toOrderCancelled(extractNavigationExtra(bundle, "ORDER_CANCELLED_EXTRA"))

                    MainActivity.Destination.HELP -> WelcomeNavDirections.toHelp(extractNavigationExtra(bundle, "HELP_EXTRA"))

                    // Forgot-password and change-password share one screen, titled from the same
                    // string resource.
                    MainActivity.Destination.FORGOT_PASSWORD,
                    MainActivity.Destination.CHANGE_PASSWORD -> WelcomeNavDirections.toForgotPassword(
                        getString(R.string.afps_toolbar_title)
                    )

                    MainActivity.Destination.GIFT_CARDS -> WelcomeNavDirections.toGiftCards()
                    MainActivity.Destination.INVITE_FRIENDS -> WelcomeNavDirections.toInviteFriends(getInviteFriendSource(s))
                    // The partnership id falls back to an empty string when the key or the bundle
                    // is missing.
                    MainActivity.Destination.PARTNERSHIPS -> WelcomeNavDirections.toPartnersOffers(bundle.map { it.getString("DEEP_LINK_PARTNERSHIP_ID", "") }.orEmpty())
                    MainActivity.Destination.ACCOUNT_SETTINGS -> WelcomeNavDirections.toAccountSettings()
                    MainActivity.Destination.MAINTENANCE -> WelcomeNavDirections.toMaintenanceFragment()
                    // Review, details and tracker-controller destinations all open the tracker
                    // controller and read the same required extra.
                    MainActivity.Destination.ORDER_REVIEW,
                    MainActivity.Destination.ORDER_DETAILS,
                    MainActivity.Destination.ORDER_TRACKER_CONTROLLER -> WelcomeNavDirections.toOrderTrackerController(
                        extractNavigationExtra(
                            bundle,
                            "ORDER_TRACKER_CONTROLLER_EXTRA"
                        )
                    )

                    MainActivity.Destination.ORDER_TRACKER_V2 -> WelcomeNavDirections.toOrderTrackerV2(
                        extractNavigationExtra(
                            bundle,
                            "ORDER_TRACKER_EXTRA_V2"
                        )
                    )
                }
            }
        }

        // This runs exactly once per onCreate. A recreated fragment navigates again from the same
        // intent extras.
        getNavController().navigateTo(directions)
    }

    /**
     * The result always uses the Search tab. It carries the deep-linked SearchParameters when
     * present, otherwise emptySearch().
     */
    private fun buildHomeViewArgs(bundle: Option<Bundle>, homeTransitionEnabled: Boolean): HomeViewArgs {
        val args = bundle.orNull()
            ?.getParcelable<Parcelable>("DEEP_LINK_SEARCH")
            ?.takeIf { it is SearchParameters }

        // The cast holds because takeIf already discarded any parcelable that is not a
        // SearchParameters.
        return args
            ?.let { HomeTab.Search(it as SearchParameters) }
            .let { HomeViewArgs(it ?: HomeTab.Search(emptySearch()), homeTransitionEnabled) }
    }

    /**
     * T is chosen by the caller's expected type, and getParcelable does not check it against the
     * stored value. An absent bundle or key throws NullPointerException naming the key, which
     * aborts onCreate.
     */
    private fun <T : Parcelable> extractNavigationExtra(bundle: Option<Bundle>, extraKey: String): T =
        bundle.orNull()
            ?.getParcelable<T>(extraKey)
            ?: throw NullPointerException("Error extracting navigation extra: $extraKey")

    // Maps the activity source to the source expected by the invite friends screen.
    private fun getInviteFriendSource(source: MainActivity.Source): InviteFriendsFragment.Source =
        when (source) {
            MainActivity.Source.ORDER_TRACKER -> InviteFriendsFragment.Source.ORDER_TRACKER
            MainActivity.Source.ORDER_REVIEW -> InviteFriendsFragment.Source.ORDER_REVIEW
            // A splash launch is reported to the invite screen as a deep link. Any source not
            // listed here maps to YOUR_ACCOUNT.
            MainActivity.Source.SPLASH -> InviteFriendsFragment.Source.DEEP_LINK
            else -> InviteFriendsFragment.Source.YOUR_ACCOUNT
        }
}
