/*
 * Supplies the Fragment it was constructed with, unchanged, on every call.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.fragment.app.Fragment

class OrderTrackerFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke() = fragment
}
