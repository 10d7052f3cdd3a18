/*
 * Returns the activity hosting fragment. requireActivity throws IllegalStateException if the
 * fragment is not attached when this is invoked.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RestaurantsFragmentSpecialInlinedSharedViewModelDefault4(private val fragment: Fragment) : Function0<FragmentActivity> {
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
