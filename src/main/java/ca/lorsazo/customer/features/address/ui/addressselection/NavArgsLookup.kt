/*
 * Returns the fragment's arguments Bundle at call time, not at construction, so arguments set
 * later are still seen; null arguments throw IllegalStateException.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsLookup(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
