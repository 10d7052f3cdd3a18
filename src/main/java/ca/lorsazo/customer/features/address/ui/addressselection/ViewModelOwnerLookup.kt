/*
 * Returns the fragment it was built with on every call, giving a () -> Fragment owner producer.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.fragment.app.Fragment

internal class ViewModelOwnerLookup(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
