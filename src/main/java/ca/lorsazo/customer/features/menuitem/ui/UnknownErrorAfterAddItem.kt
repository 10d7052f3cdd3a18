package ca.lorsazo.customer.features.menuitem.ui

import com.jakewharton.rxrelay2.BehaviorRelay

import common.feature.menuitem.state.MenuItemState

internal class UnknownErrorAfterAddItem(
    private val addItemRelay: BehaviorRelay<MenuItemState>
) : (MenuItemState.Loaded) -> MenuItemDetailsAlert.UnknownError {

    /**
     * Besides returning the alert, emits the same state with its cart error cleared to the relay.
     */
    override fun invoke(it: MenuItemState.Loaded): MenuItemDetailsAlert.UnknownError =
        MenuItemDetailsAlert.UnknownError.also { _ ->
            addItemRelay.accept(it.copy(cartError = null))
        }

}
