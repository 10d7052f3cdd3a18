package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

import types.Either

/**
 * Returns the finished state's result, which may be null.
 */
internal object DoneResultSelector : (MenuItemState.Done) -> Either<*, *>? {
    override fun invoke(it: MenuItemState.Done): Either<*, *>? = it.result
}
