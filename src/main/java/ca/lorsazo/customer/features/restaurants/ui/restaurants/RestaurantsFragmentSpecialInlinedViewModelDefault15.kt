/*
 * Returns the viewModelStore of the owner that ownerProducer supplies, calling the producer again
 * on each invoke.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RestaurantsFragmentSpecialInlinedViewModelDefault15(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
