/*
 * Returns the ViewModelStore of whatever owner the supplier yields at call time, so the store
 * follows the current owner instead of one captured earlier.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class SharedViewModelStoreLambda(
  private val ownerProducer: Function0<out ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
  Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    val owner: Any = ownerProducer.invoke()
    // The supplier's result is typed ViewModelStoreOwner already, so this cast always succeeds.
    return (owner as ViewModelStoreOwner).getViewModelStore()
  }
}
