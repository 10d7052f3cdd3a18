/*
 * RxJava mapping function that turns each HomeNavigation event into the NavDirections for its
 * destination, so an event stream can feed navigation.
 */
package ca.lorsazo.customer.fragments

import androidx.navigation.NavDirections

import ca.lorsazo.customer.view.HomeNavigation

import io.reactivex.functions.Function

internal object HomeNavigationDirections : Function<HomeNavigation, NavDirections> {

  /**
   * The when has no else branch, so adding a HomeNavigation case requires a new branch here.
   */
  override fun apply(
    t: HomeNavigation
  ): NavDirections = when (t) {
    HomeNavigation.ViewAllCuisines -> HomeFragmentDirections.restaurantListToAllCuisines()
    // The invite screen is always opened with the DEEP_LINK source, whatever emitted the event.
    HomeNavigation.ReferScreen -> HomeFragmentDirections.toInviteFriends(InviteFriendsFragment.Source.DEEP_LINK)
    is HomeNavigation.CuisineDetail -> HomeFragmentDirections.restaurantListToCuisine(t.cuisineParams)
  }
}
