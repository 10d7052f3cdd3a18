package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStore provider that uses a delegate store owner producer.
 */
class SharedViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : kotlin.Function0<ViewModelStore> {
    /**
     * Calls ownerProducer on every invoke, so the store follows whichever owner it returns at that
     * moment.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
