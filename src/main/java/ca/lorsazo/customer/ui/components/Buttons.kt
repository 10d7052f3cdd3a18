package ca.lorsazo.customer.ui.components

import android.content.res.ColorStateList

/**
 * Helper to map color to a button state
 *
 * Example: colorStateListOf(
 *  (android.R.attr.state_pressed) to pressed,
 *  (-android.R.attr.state_enabled) to disabled,
 *  () to backgroundInverse
 * )
 */
fun colorStateListOf(vararg pairs: Pair<Int, Int>): ColorStateList {
    // Each pair becomes a single-state spec. ColorStateList uses the first spec that matches, so
    // list specific states before general ones.
    val backgroundTint = ColorStateList(
        pairs.map { intArrayOf(it.first) }.toTypedArray(),
        pairs.map { it.second }.toIntArray()
    )
    return backgroundTint
}
