/*
 * True when a code has fewer than four characters; five or more gives false.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object IsCodeTooShort : (String) -> Boolean {
  override fun invoke(code: String): Boolean = code.length < 4
}
