/*
 * Maps any pair to a vertical translation of zero and ignores its contents.
 */
package ca.lorsazo.customer.features.home.ui.header

internal object TranslationYZero : (Pair<*, *>) -> Float {
  override operator fun invoke(it: Pair<*, *>): Float = 0f
}
