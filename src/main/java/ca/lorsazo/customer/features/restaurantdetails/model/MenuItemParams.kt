/*
 * Holds the arguments for opening a menu item screen as a Parcelable, so they can be passed
 * between screens. The item is either a menu entry to add (Left) or an existing order item to edit
 * (Right), and EitherParceler parcels that Either. A secondary constructor builds these params
 * from grocery params, and toMenuItemStartupState turns them into the startup state of the menu
 * item feature.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcelable

import arrow.core.Either

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesItemParams
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.shim.order.OrderType

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ca.lorsazo.customer.features.cart.model.toMpp
import common.feature.menuitem.state.MenuItemState

@Parcelize
@TypeParceler<Either<MenuParams, OrderItem>, EitherParceler>()
public data class MenuItemParams(
    val restaurantId: String,
    val orderType: OrderType,
    val item: Either<MenuParams, OrderItem>,
    val menuShowSpecialInstructions: Boolean,
    val comingFromCart: Boolean = false,
    val comingFromItemSearch: Boolean = false,
    val isFreeItem: Boolean = false,
    val offerId: String? = null,
    val offerMinimum: Long? = null,
    val isPopular: Boolean = false,
) : Parcelable {
    public constructor(groceriesItemParams: GroceriesItemParams) : this(
        restaurantId = groceriesItemParams.partnerId,
        orderType = groceriesItemParams.orderType,
        item = when (val item = groceriesItemParams.item) {
            is Either.Left -> Either.Left(MenuParams(item.a as GroceriesMenuParams))
            is Either.Right -> Either.Right(OrderItem(item.b as CartItem))
        },
        menuShowSpecialInstructions = groceriesItemParams.menuShowSpecialInstructions,
        comingFromCart = groceriesItemParams.comingFromCart,
        comingFromItemSearch = groceriesItemParams.comingFromItemSearch,
        isFreeItem = groceriesItemParams.isFreeItem,
        offerId = groceriesItemParams.offerId,
        offerMinimum = groceriesItemParams.offerMinimum,
        isPopular = groceriesItemParams.isPopular,
    )
}

/**
 * Left becomes a New startup state built from the menu entry, while Right becomes an Update that
 * carries the converted order item and no photo.
 */
fun MenuItemParams.toMenuItemStartupState(): MenuItemState.Startup = when (val item = this.item) {
    is Either.Left -> MenuItemState.Startup.New(
        id = item.a.id,
        restaurantId = restaurantId,
        name = item.a.name,
        photo = item.a.imageUrl,
        freeItem = isFreeItem,
        showSpecialInstructions = menuShowSpecialInstructions,
        offerMinimum = offerMinimum,
    )
    is Either.Right -> MenuItemState.Startup.Update(
        id = item.b.menuItemId,
        orderItem = item.b.toMpp(),
        restaurantId = restaurantId,
        name = item.b.name,
        photo = null,
        freeItem = isFreeItem,
        showSpecialInstructions = menuShowSpecialInstructions,
        offerMinimum = offerMinimum,
    )
}
