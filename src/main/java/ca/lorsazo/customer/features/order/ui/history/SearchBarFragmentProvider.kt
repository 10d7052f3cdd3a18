/*
 * Returns the fragment it was built with on every call.
 */
package ca.lorsazo.customer.features.order.ui.history

import androidx.fragment.app.Fragment

class SearchBarFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
