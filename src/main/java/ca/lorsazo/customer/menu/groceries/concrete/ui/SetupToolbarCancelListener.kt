/*
 * Binds GroceriesMenuFragment.onCancelButtonListener to one fragment instance as a no-argument
 * function, declared with arity 0 and JVM signature ()V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarCancelListener(
  receiver: Any,
) : FunctionReferenceImpl(
  0,
  receiver,
  GroceriesMenuFragment::class.java,
  "onCancelButtonListener",
  "onCancelButtonListener()V",
  0
),
  Function0<Unit> {
  /**
   * A receiver that is not a GroceriesMenuFragment makes this cast throw ClassCastException.
   */
  override fun invoke() {
    (this.receiver as GroceriesMenuFragment).onCancelButtonListener()
  }
}
