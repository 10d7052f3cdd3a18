/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException naming the fragment when
 * no arguments were set.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
