/*
 * Returns the exact fragment given to the constructor each time it is invoked.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment

class RestaurantsFragmentSpecialInlinedViewModelDefault1(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
