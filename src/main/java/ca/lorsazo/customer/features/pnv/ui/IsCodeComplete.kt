/*
 * Treats a code as complete only when it has exactly four characters.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object IsCodeComplete : (String) -> Boolean {
  override fun invoke(code: String): Boolean = code.length == 4
}
