/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached at that moment.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
