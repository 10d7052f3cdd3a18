/*
 * Extracts a pair's second element as a String; other types throw.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object CodeFromPair : (Pair<*, *>) -> String {
  override fun invoke(pair: Pair<*, *>): String = pair.second as String
}
