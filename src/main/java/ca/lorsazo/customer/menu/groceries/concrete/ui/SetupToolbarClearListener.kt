/*
 * Binds GroceriesMenuFragment.onClearButtonListener to one fragment instance as a no-argument
 * callback, arity 0, JVM signature ()V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarClearListener(
  receiver: Any,
) : FunctionReferenceImpl(
  0,
  receiver,
  GroceriesMenuFragment::class.java,
  "onClearButtonListener",
  "onClearButtonListener()V",
  0
),
  Function0<Unit> {
  /**
   * Any receiver other than a GroceriesMenuFragment makes this cast fail.
   */
  override fun invoke() {
    (this.receiver as GroceriesMenuFragment).onClearButtonListener()
  }
}
