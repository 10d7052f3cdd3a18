package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.None
import arrow.core.Some

import common.feature.menuitem.state.MenuItemAction
import common.feature.menuitem.state.MenuItemState

import io.reactivex.Observable

internal class LoadedStateToCartObservable(private val viewModel: MenuItemDetailsViewModelImpl) : (MenuItemState.Loaded) -> Observable<MenuItemAction> {
    override fun invoke(state: MenuItemState.Loaded): Observable<MenuItemAction> {
        // The current restaurant, if any, is set on the order manager before the cart action is
        // built.
        when (val option = viewModel.currentRestaurant) {
            is None -> Unit
            is Some -> viewModel.orderManager.setCartRestaurant(option.t)
        }

        // Items opened from the cart are updated in place. Otherwise a cart is created if none
        // exists, or the current one is updated.
        return if (state.isFromCart) {
            Observable.just(MenuItemAction.UpdateItem)
        } else {
            when (val option = viewModel.orderManager.getCurrentCart()) {
                is None -> viewModel.orderManager.createCartParameter(state.orderItem(), viewModel.params.restaurantId)
                    .map(CreateCartFromParameters::invoke)
                is Some -> viewModel.orderManager.createCartParameter(state.orderItem(), viewModel.params.restaurantId)
                    .map(UpdateCartFromParameters(option.t)::invoke)
            }
        }
    }

}
