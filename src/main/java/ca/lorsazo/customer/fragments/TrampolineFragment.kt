/*
 * Reads the hosting activity's intent extras once, when the fragment is created, turns them into a
 * single navigation action and navigates to it at once. A source and a destination are looked up
 * by index in MainActivity's enums. Only when both resolve is a destination-specific route built;
 * otherwise the start screen is shown with animated images. Some routes also read a Parcelable
 * argument from the same extras through a helper that throws when the argument is absent. The
 * source decides whether the home transition plays, the checkout flag on login and the
 * invite-friends origin.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.os.Parcelable

import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.extras.extensions.getOrNone
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.model.OrderTrackerParams
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewArgs
import ca.lorsazo.customer.view.OrderCancelledParams
import ca.lorsazo.customer.view.OrderTrackerControllerParams
import ca.lorsazo.customer.view.SavedAddressesParams
import ca.lorsazo.customer.view.YourAccountParams
import ca.lorsazo.customer.view.checkout.CheckoutParams

import com.lorretor.lorsazo_android.WelcomeNavDirections

/**
 * All of the shown work happens in onCreate, which navigates onward before any other lifecycle
 * step runs.
 */
class TrampolineFragment : DisposableFragment() {

    /**
     * The as? T cast cannot check T at runtime because T is erased, so a Parcelable of another
     * type passes through here and fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> Option<Bundle>.extractNavigationExtra(extraKey: String) =
        flatMap { (it.getParcelable<Parcelable>(extraKey) as? T).toOption() }
            .getOrElse { throw NullPointerException("Error extracting navigation extra: $extraKey") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A detached fragment has a null activity, and an intent may carry no extras; both cases
        // give None, so every lookup below is empty and the start-screen fallback is used.
        val extras = activity.toOption()
            .flatMap {
                it.intent.extras.toOption()
            }
        // The pair is Some only when both lookups succeed. Bundle.getInt returns 0 for a missing
        // key, so a missing PARAM_SOURCE or PARAM_DESTINATION selects the first enum entry rather
        // than giving None.
        val tuple = tupled(
            extras.flatMap { MainActivity.Source.values().getOrNone(it.getInt("PARAM_SOURCE")) },
            extras.flatMap { MainActivity.Destination.values().getOrNone(it.getInt("PARAM_DESTINATION")) }
        )
        // The flag defaults to false both when the key is absent and, through orFalse, when there
        // are no extras at all.
        val skipHomeTransition = extras.map {
            it.getBoolean(
                "skipHomeTransition",
                false
            )
        }.orFalse()
        // The home transition plays only for a SPLASH source without the skip flag; for example,
        // SPLASH with skipHomeTransition set to true gives false.
        val navigateTo = tuple.map { (source, destination) ->
            val homeTransitionEnabled = source == MainActivity.Source.SPLASH && !skipHomeTransition

            // The when is used as the lambda's value, so it must cover every Destination, and any
            // new entry needs a branch here.
            when (destination) {
                MainActivity.Destination.RESTAURANTS -> WelcomeNavDirections.toHome(
                    HomeViewArgs(
                        HomeTab.Restaurants,
                        homeTransitionEnabled
                    )
                )
                MainActivity.Destination.MAINTENANCE -> WelcomeNavDirections.toMaintenanceFragment()
                MainActivity.Destination.ORDER_HISTORY -> WelcomeNavDirections.toHome(
                    HomeViewArgs(
                        HomeTab.OrderHistory,
                        homeTransitionEnabled
                    )
                )
                // An explicit START request turns image animation off, while the fallback below
                // turns it on.
                MainActivity.Destination.START -> WelcomeNavDirections.toStart().setAnimateImages(false)
                // Login is flagged as checkout only when the source is CHECKOUT.
                MainActivity.Destination.LOGIN -> WelcomeNavDirections.toLogin()
                    .setIsCheckout(source == MainActivity.Source.CHECKOUT)
                MainActivity.Destination.HELP -> WelcomeNavDirections.toHelp(
                    extras.extractNavigationExtra<HelpParams>(
                        "HELP_EXTRA"
                    )
                )
                MainActivity.Destination.INVITE_FRIENDS -> WelcomeNavDirections.toInviteFriends(
                    source.getInviteFriendSource()
                )
                MainActivity.Destination.GIFT_CARDS -> WelcomeNavDirections.toGiftCards()
                MainActivity.Destination.FORGOT_PASSWORD -> WelcomeNavDirections.toForgotPassword()
                MainActivity.Destination.CHANGE_PASSWORD -> WelcomeNavDirections.toChangePassword()
                MainActivity.Destination.CHECKOUT -> WelcomeNavDirections.toCheckout(
                    extras.extractNavigationExtra<CheckoutParams>(
                        "CHECKOUT_EXTRA"
                    )
                )
                // The search text is optional: a missing DEEP_LINK_SEARCH string leaves None in
                // the tab instead of throwing.
                MainActivity.Destination.SEARCH -> WelcomeNavDirections.toHome(
                    HomeViewArgs(
                        HomeTab.Search(
                            extras.flatMap {
                                it.getString("DEEP_LINK_SEARCH").toOption()
                            }
                        ),
                        homeTransitionEnabled
                    )
                )
                MainActivity.Destination.YOUR_ACCOUNT -> WelcomeNavDirections.toYourAccount(YourAccountParams(true))
                MainActivity.Destination.ADDRESS_SELECTION -> WelcomeNavDirections.toAddressSelection()
                MainActivity.Destination.SAVED_ADDRESSES -> WelcomeNavDirections.toSavedAddresses(
                    extras.extractNavigationExtra<SavedAddressesParams>(
                        "SAVED_ADDRESSES_EXTRA"
                    )
                )
                MainActivity.Destination.SHARE_LOCATION_OPT_IN -> WelcomeNavDirections.toShareLocationOptIn()
                MainActivity.Destination.SELF_SERVE -> WelcomeNavDirections.toSelfServe()
                MainActivity.Destination.ORDER_CANCELLED -> WelcomeNavDirections.toOrderCancelled(
                    extras.extractNavigationExtra<OrderCancelledParams>(
                        "ORDER_CANCELLED_EXTRA"
                    )
                )
                MainActivity.Destination.ORDER_TRACKER_CONTROLLER -> WelcomeNavDirections.toOrderTrackerController(
                    extras.extractNavigationExtra<OrderTrackerControllerParams>(
                        "ORDER_TRACKER_CONTROLLER_EXTRA"
                    )
                )
                // ORDER_TRACKER_CONTROLLER, ORDER_REVIEW and ORDER_DETAILS build identical
                // directions from the same extra key.
                MainActivity.Destination.ORDER_REVIEW -> WelcomeNavDirections.toOrderTrackerController(
                    extras.extractNavigationExtra<OrderTrackerControllerParams>(
                        "ORDER_TRACKER_CONTROLLER_EXTRA"
                    )
                )
                MainActivity.Destination.ORDER_DETAILS -> WelcomeNavDirections.toOrderTrackerController(
                    extras.extractNavigationExtra<OrderTrackerControllerParams>(
                        "ORDER_TRACKER_CONTROLLER_EXTRA"
                    )
                )
                MainActivity.Destination.ORDER_TRACKER -> WelcomeNavDirections.toOrderTracker(
                    extras.extractNavigationExtra<OrderTrackerParams>(
                        "ORDER_TRACKER_EXTRA"
                    )
                )
            }
        }

        // Without a valid source and destination, fall back to the start screen
        val navDirections = navigateTo.getOrElse {
            WelcomeNavDirections.toStart().setAnimateImages(true)
        }

        // Navigation runs synchronously inside onCreate, using the nav controller that
        // getNavController returns.
        getNavController().navigate(navDirections)
    }

    /**
     * SPLASH counts as a deep link. Every source without its own branch, CHECKOUT included, is
     * reported as YOUR_ACCOUNT.
     */
    private fun MainActivity.Source.getInviteFriendSource() = when (this) {
        MainActivity.Source.SPLASH -> InviteFriendsFragment.Source.DEEP_LINK
        MainActivity.Source.ORDER_TRACKER -> InviteFriendsFragment.Source.ORDER_TRACKER
        MainActivity.Source.ORDER_REVIEW -> InviteFriendsFragment.Source.ORDER_REVIEW
        else -> InviteFriendsFragment.Source.YOUR_ACCOUNT
    }
}
