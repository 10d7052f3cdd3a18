/*
 * Supplies None as the lazy default for getOrElse on an absent option.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None

object NoneFallback : () -> None {
  override fun invoke() = None
}
