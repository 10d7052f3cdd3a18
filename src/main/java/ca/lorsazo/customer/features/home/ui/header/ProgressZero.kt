/*
 * Maps any pair to a progress of zero and ignores both elements.
 */
package ca.lorsazo.customer.features.home.ui.header

internal object ProgressZero : (Pair<*, *>) -> Float {
  override operator fun invoke(it: Pair<*, *>): Float = 0f
}
