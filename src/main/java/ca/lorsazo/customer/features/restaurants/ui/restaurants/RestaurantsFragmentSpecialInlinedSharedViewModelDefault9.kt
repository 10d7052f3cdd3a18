/*
 * Reads viewModelStore from the owner that ownerProducer returns, calling the producer again on
 * every invoke instead of caching the result.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RestaurantsFragmentSpecialInlinedSharedViewModelDefault9(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
