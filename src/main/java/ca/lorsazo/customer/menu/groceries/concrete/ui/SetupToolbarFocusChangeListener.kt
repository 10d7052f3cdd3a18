/*
 * Binds GroceriesMenuFragment.onFocusChangeCallback to one fragment instance as a one-argument
 * Boolean callback, with arity 1 and signature (Z)V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarFocusChangeListener(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  GroceriesMenuFragment::class.java,
  "onFocusChangeCallback",
  "onFocusChangeCallback(Z)V",
  0
),
  Function1<Boolean, Unit> {
  /**
   * The Boolean is forwarded unchanged, so true reaches the fragment as true.
   */
  override fun invoke(p0: Boolean) {
    (this.receiver as GroceriesMenuFragment).onFocusChangeCallback(p0)
  }
}
