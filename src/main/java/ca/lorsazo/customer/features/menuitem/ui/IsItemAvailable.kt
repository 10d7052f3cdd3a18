package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemButtonState
import common.feature.menuitem.state.MenuItemState

import kotlin.Pair

internal object IsItemAvailable : (Pair<*, *>) -> Boolean {
    /**
     * Casts the second element to MenuItemState, throwing otherwise; true unless Unavailable.
     */
    override operator fun invoke(pair: Pair<*, *>): Boolean = (pair.second as MenuItemState).buttonState is MenuItemButtonState.Unavailable == false
}
