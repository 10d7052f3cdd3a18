package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

/**
 * Returns the pair's second element; throws ClassCastException if it is not a MenuItemState.
 */
internal object MenuItemStateFromPair : (Pair<*, *>) -> MenuItemState {
    override fun invoke(pair: Pair<*, *>): MenuItemState = pair.second as MenuItemState
}
