/*
 * Derives a header height from its current height, the scroll amount, the two scroll bounds and a
 * base height, then clamps the result to the bounds.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple5
import kotlin.math.max
import kotlin.math.min

internal object HeightCalculator : (Tuple5<Int, Int, Int, Int, Int?>) -> Int {
  override operator fun invoke(tuple: Tuple5<Int, Int, Int, Int, Int?>): Int {
    val (currentHeight: Int, currentScroll: Int, scrollLowerBound: Int, scrollUpperBound: Int, baseHeight: Int?) = tuple

    val heightChangeDelta = scrollUpperBound - currentHeight + currentScroll

    // Keep the resulting height between the lower and upper scroll bounds.
    val newHeightFromMargin = baseHeight!! + heightChangeDelta
    val clampedLowerHeight = max(scrollLowerBound, newHeightFromMargin)
    // The upper bound is applied last, so it wins if the lower bound exceeds it. For example,
    // current 200, scroll 30, bounds 50..300 and base 100 give delta 130 and height 230.
    val clampedUpperHeight = min(scrollUpperBound, clampedLowerHeight)

    return clampedUpperHeight
  }
}
