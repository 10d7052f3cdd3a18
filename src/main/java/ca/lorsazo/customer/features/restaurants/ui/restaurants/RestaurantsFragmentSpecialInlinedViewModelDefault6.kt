/*
 * Returns the store of whichever owner ownerProducer yields when this is invoked, calling the
 * producer again on every call.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RestaurantsFragmentSpecialInlinedViewModelDefault6(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
