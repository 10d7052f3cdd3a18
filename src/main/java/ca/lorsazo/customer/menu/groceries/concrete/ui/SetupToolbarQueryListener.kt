/*
 * Binds GroceriesMenuFragment.onQueryChangeListener to a fragment instance as a callback taking
 * one String, with arity 1 and JVM signature (Ljava/lang/String;)V.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupToolbarQueryListener(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  GroceriesMenuFragment::class.java,
  "onQueryChangeListener",
  "onQueryChangeListener(Ljava/lang/String;)V",
  0
),
  Function1<String, Unit> {
  /**
   * The query string is forwarded as is, including an empty string.
   */
  override fun invoke(p0: String) {
    (this.receiver as GroceriesMenuFragment).onQueryChangeListener(p0)
  }
}
