/*
 * Returns the fragment passed to the constructor, unchanged, on every invoke.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment

class RestaurantsFragmentSpecialInlinedViewModelDefault4(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
