package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.Either
import ca.lorsazo.customer.features.cart.model.toMpp
import common.feature.menuitem.state.MenuItemState

/**
 * A Left item starts a new order line. A Right item reopens an existing order as an Update,
 * carrying its order and no image URL.
 */
fun MenuItemParams.toMenuItemStartupState(): MenuItemState.Startup = when (val item = this.item) {
    is Either.Left -> MenuItemState.Startup.New(
        itemId = item.a.id,
        menuId = restaurantId,
        itemName = item.a.name,
        itemImageUrl = item.a.imageUrl,
        isFreeItem = isFreeItem,
        menuShowSpecialInstructions = menuShowSpecialInstructions,
        offerMinimum = offerMinimum,
    )
    is Either.Right -> MenuItemState.Startup.Update(
        itemId = item.b.menuItemId,
        order = item.b.toMpp(),
        menuId = restaurantId,
        itemName = item.b.name,
        itemImageUrl = null,
        isFreeItem = isFreeItem,
        menuShowSpecialInstructions = menuShowSpecialInstructions,
        offerMinimum = offerMinimum,
    )
}
