/*
 * Returns the fragment's arguments bundle on each invoke, or throws IllegalStateException when no
 * arguments were set.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment): Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
