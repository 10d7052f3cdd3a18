/*
 * Builds a ColorStateList from state-to-color pairs, one state per entry.
 */
package ca.lorsazo.customer.uikit.components

import android.content.res.ColorStateList

/**
 * Order matters, because Android uses the first entry whose state matches the view.
 */
fun colorStateListOf(vararg pairs: Pair<Int, Int>): ColorStateList {
    val states = pairs.map { intArrayOf(it.first) }.toTypedArray()
    val colors = pairs.map { it.second }.toIntArray()
    return ColorStateList(states, colors)
}
