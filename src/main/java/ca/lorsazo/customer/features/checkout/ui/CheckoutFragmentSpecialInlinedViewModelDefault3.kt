/*
 * Returns the ViewModelStore of the owner produced on each call. The cast throws if that object is
 * not a ViewModelStoreOwner.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class CheckoutFragmentSpecialInlinedViewModelDefault3(
	private val ownerProducer: () -> Any
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return (ownerProducer() as ViewModelStoreOwner).viewModelStore
	}
}
