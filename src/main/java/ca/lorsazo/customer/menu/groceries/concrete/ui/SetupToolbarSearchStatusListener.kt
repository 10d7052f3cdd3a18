/*
 * Binds GroceriesMenuFragment.onSearchStatusChangeCallback to one fragment instance as a
 * one-argument Boolean callback, arity 1, signature (Z)V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarSearchStatusListener(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  GroceriesMenuFragment::class.java,
  "onSearchStatusChangeCallback",
  "onSearchStatusChangeCallback(Z)V",
  0
),
  Function1<Boolean, Unit> {
  /**
   * The flag goes straight to the fragment, and the cast throws ClassCastException for any other
   * receiver.
   */
  override fun invoke(p0: Boolean) {
    (this.receiver as GroceriesMenuFragment).onSearchStatusChangeCallback(p0)
  }
}
