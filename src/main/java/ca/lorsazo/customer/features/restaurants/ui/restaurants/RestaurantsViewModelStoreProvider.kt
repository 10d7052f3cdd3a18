package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
internal class RestaurantsViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * The owner is fetched on every call rather than at construction, so the store always belongs
     * to whatever owner the producer returns at that moment.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
