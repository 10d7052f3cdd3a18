/*
 * Lazily supplies the fragment's host activity; requireActivity throws IllegalStateException if
 * the fragment is not attached when invoked.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
