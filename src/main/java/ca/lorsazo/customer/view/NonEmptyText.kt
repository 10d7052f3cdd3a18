/*
 * Tests whether a string has at least one character, so an empty string gives false.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object NonEmptyText : Function<String, Boolean> {
  override fun apply(it: String) = it.isNotEmpty()
}
