/*
 * Calls the owner producer on every invoke and returns that owner's viewModelStore, so the store
 * is never cached here.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLookup(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
