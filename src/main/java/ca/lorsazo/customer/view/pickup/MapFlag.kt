/*
 * Takes the Boolean from a flag-and-Rect pair and discards the Rect.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Rect

internal object MapFlag : (Pair<Boolean, Rect>) -> Boolean {
    override fun invoke(it: Pair<Boolean, Rect>): Boolean = it.first
}
