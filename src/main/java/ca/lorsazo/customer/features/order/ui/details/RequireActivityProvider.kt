/*
 * Supplies the fragment's host activity on demand.
 */
package ca.lorsazo.customer.features.order.ui.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override operator fun invoke(): FragmentActivity {
        // requireActivity throws if the fragment is not attached at the moment of the call.
        return fragment.requireActivity()
    }
}
