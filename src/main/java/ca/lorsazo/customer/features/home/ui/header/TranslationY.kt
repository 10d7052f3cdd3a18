/*
 * Computes a vertical shift from a five-tuple whose third and fifth elements are not used.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple5

internal object TranslationY : (Tuple5<Int, Int, Int?, Int, Int>) -> Float {
  override operator fun invoke(t: Tuple5<Int, Int, Int?, Int, Int>): Float {
    val (newHeight, scrollOffset, _, spaceHeight) = t
    if (scrollOffset == 0) return 0f
    // The result is never positive: height 120 with space 200 gives -80, and a height above the
    // space gives 0.
    return minOf(newHeight - spaceHeight, 0).toFloat()
  }
}
