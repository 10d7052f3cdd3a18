package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState
import common.model.OrderItem

/**
 * Accepts only Loaded states, so callers must narrow the type before mapping.
 */
internal object OrderItemSelector : (MenuItemState.Loaded) -> OrderItem {
    override operator fun invoke(it: MenuItemState.Loaded): OrderItem = it.orderItem()
}
