/*
 * Hands back the fragment it was constructed with whenever it is invoked.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment

class RestaurantsFragmentSpecialInlinedViewModelDefault13(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
