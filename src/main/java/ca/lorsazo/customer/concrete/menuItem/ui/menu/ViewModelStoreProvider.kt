/*
 * Returns the view model store of whatever object the producer yields. A producer result that is
 * not a ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
