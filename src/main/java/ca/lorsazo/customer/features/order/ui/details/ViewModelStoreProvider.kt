/*
 * Returns the ViewModelStore of whichever owner the producer yields, evaluated again on every
 * call.
 */
package ca.lorsazo.customer.features.order.ui.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
