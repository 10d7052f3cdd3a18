/*
 * Wraps one fragment reference as a function that always returns that same fragment.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
