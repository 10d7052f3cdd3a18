/*
 * Supplies the view model store of whatever owner ownerProducer returns, looked up anew on each
 * invoke.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
