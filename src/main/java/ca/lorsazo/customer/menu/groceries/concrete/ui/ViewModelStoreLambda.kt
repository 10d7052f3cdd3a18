package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns the ViewModelStore of the owner produced by the supplier, calling the supplier anew each
 * time.
 */
public class ViewModelStoreLambda(
  private val ownerProducer: Function0<out ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
  Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    // Asking the supplier on every call means a changed owner yields its own store.
    val owner: ViewModelStoreOwner = ownerProducer.invoke()
    return owner.getViewModelStore()
  }
}
