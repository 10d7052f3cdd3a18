/*
 * Resolves the view-model store on demand, calling ownerProducer on each invoke rather than
 * caching the owner.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PickupMapViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
