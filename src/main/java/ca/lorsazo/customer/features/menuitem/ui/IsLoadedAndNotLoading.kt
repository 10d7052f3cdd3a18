package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemButtonState
import common.feature.menuitem.state.MenuItemState

import kotlin.Pair

internal object IsLoadedAndNotLoading : (Pair<*, *>) -> Boolean {
    override operator fun invoke(pair: Pair<*, *>): Boolean {
        // The cast throws unless the second element is a MenuItemState; all three checks must
        // hold.
        val `it` = (pair.second as MenuItemState)
        return `it` is MenuItemState.Loaded && `it`.isValid && `it`.buttonState !is MenuItemButtonState.Loading
    }
}
