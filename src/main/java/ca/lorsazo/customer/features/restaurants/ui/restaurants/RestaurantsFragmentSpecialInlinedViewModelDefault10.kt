/*
 * A no-argument function that always returns the fragment it was built with.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment

class RestaurantsFragmentSpecialInlinedViewModelDefault10(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
