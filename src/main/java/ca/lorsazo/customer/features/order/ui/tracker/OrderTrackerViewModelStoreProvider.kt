/*
 * Returns the ViewModelStore of the object produced by ownerProducer. A value that is not a
 * ViewModelStoreOwner throws ClassCastException at invoke time.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderTrackerViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
