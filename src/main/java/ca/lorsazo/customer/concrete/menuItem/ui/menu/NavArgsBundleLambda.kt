/*
 * Supplies the fragment's arguments bundle each time it is invoked. It throws
 * IllegalStateException when the fragment has no arguments.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleLambda(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
