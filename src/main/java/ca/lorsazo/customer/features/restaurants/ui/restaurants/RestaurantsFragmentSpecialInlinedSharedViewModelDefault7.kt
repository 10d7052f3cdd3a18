/*
 * Gives back fragment.requireActivity(), which throws IllegalStateException when the fragment has
 * no attached activity at call time.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RestaurantsFragmentSpecialInlinedSharedViewModelDefault7(private val fragment: Fragment) : Function0<FragmentActivity> {
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
