/*
 * Binds GroceriesMenuFragment.onCategoriesButtonListener to a given fragment instance as a
 * no-argument callback with arity 0 and signature ()V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarCategoriesListener(
  receiver: Any,
) : FunctionReferenceImpl(
  0,
  receiver,
  GroceriesMenuFragment::class.java,
  "onCategoriesButtonListener",
  "onCategoriesButtonListener()V",
  0
),
  Function0<Unit> {
  /**
   * The cast throws ClassCastException if the receiver is any other type.
   */
  override fun invoke() {
    (this.receiver as GroceriesMenuFragment).onCategoriesButtonListener()
  }
}
