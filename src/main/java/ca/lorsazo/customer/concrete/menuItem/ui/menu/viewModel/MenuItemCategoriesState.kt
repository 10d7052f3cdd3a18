package ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel

import android.os.Parcelable
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import kotlinx.parcelize.Parcelize

/**
 * State of the menu item categories screen.
 *
 * - [partnerId] identifies the partner of the current session
 * - [menuId] identifies the menu of the current session
 */
sealed class MenuItemCategoriesState(
    open val partnerId: String,
    open val menuId: String,
    open val freeItemModel: FreeItemModalParams?,
) : Parcelable {

    /**
     * State for creating a new menu item.
     */
    @Parcelize
    data class Create(
        override val partnerId: String,
        override val menuId: String,
        override val freeItemModel: FreeItemModalParams?,
    ) : MenuItemCategoriesState(partnerId, menuId, freeItemModel)

    /**
     * State for updating an existing item of the cart [cartId].
     */
    @Parcelize
    data class UpdateItem(
        override val partnerId: String,
        override val menuId: String,
        val cartId: String,
        val cartItemId: String,
        override val freeItemModel: FreeItemModalParams?,
    ) : MenuItemCategoriesState(partnerId, menuId, freeItemModel)

    /**
     * State for adding a new menu item to the existing cart [cartId].
     */
    @Parcelize
    data class AddItem(
        override val partnerId: String,
        override val menuId: String,
        val cartId: String,
        override val freeItemModel: FreeItemModalParams?,
    ) : MenuItemCategoriesState(partnerId, menuId, freeItemModel)

}
