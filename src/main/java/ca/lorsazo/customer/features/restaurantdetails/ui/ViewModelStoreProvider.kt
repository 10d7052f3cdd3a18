package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore of the owner returned by the producer.
 */
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    /**
     * Re-invokes ownerProducer each time, so this class keeps no reference to a store.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
