/*
 * Adapts the cart button view model to the rewards module's delegate interface, so rewards screens
 * can follow whether the cart component is visible without depending on the cart feature.
 */
package ca.lorsazo.customer.features.rewards.composition.provider

import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel
import ca.lorsazo.customer.rewardsold.rewards.data.provider.ICartButtonViewModelDelegate

import io.reactivex.Observable

class CartButtonViewModelDelegate(private val cartButtonViewModel: CartButtonViewModel) :
    ICartButtonViewModelDelegate {
    override val cartVisibility: Observable<Boolean>
        get() = cartButtonViewModel.isComponentVisible
}
