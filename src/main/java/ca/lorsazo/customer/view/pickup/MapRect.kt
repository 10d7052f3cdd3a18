/*
 * Takes the Rect from a flag-and-Rect pair, while MapFlag reads the other half.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Rect

internal object MapRect : (Pair<Boolean, Rect>) -> Rect {
    override fun invoke(it: Pair<Boolean, Rect>): Rect = it.second
}
