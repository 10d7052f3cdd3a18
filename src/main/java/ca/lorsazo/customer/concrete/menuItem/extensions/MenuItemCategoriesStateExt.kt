/*
 * Sends the item the user has built to the backend cart and returns the resulting Cart, or null.
 * The root menu item comes from the data manager. It is wrapped with this state in a DTO and
 * mapped to a screen summary. The summary's adapter items are then turned into a cart request for
 * the state's menuId. The state's subtype picks the call: create a cart, add an item, or update an
 * existing line. Any Result.Error becomes null, so callers cannot tell a failed call from a
 * missing menu item.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.IMenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDto
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState
import ca.lorsazo.customer.kotlin.result.Result

suspend fun MenuItemCategoriesState.updateBackEndCart(
    dataManager: IMenuDataManager,
    itemSummaryMapper: ItemSummaryMenuItemDtoMapper,
    cartBFFCreateUseCase: ICartBFFCreateUseCase,
    cartBFFAddItemToCartUseCase: ICartBFFAddItemToCartUseCase,
    cartUpdateItemUseCase: ICartUpdateItemUseCase
): Cart? {
    // If getSubOption returns null, the elvis at the end returns null and no use case is called.
    dataManager.getSubOption("", "")?.let { menuItem ->

        val dto =
            ItemSummaryMenuItemDto(rootOption = menuItem, currentOption = menuItem, this)
        // The same mapped summary feeds all three branches, so the mapper flags set here shape
        // every request.
        val menuScreenSummary =
            itemSummaryMapper.transform(
                type = dto,
                addToCartClicked = true,
                addQuantityInstructions = true,
                nestingLevel = 1
            )

        // This when has no else branch and is used as an expression, so these three subtypes must
        // cover MenuItemCategoriesState. Any new subtype needs its own branch here.
        return when (val state = this) {
            is MenuItemCategoriesState.Create -> cartBFFCreateUseCase(
                state.partnerId,
                menuScreenSummary.adapterItems.transform(state.menuId),
            ).run {
                when (this) {
                    is Result.Error -> null
                    is Result.Success<Cart> -> value
                }
            }

            is MenuItemCategoriesState.AddItem -> cartBFFAddItemToCartUseCase(
                state.partnerId,
                menuScreenSummary.adapterItems.transform(state.menuId)
            ).run {
                when (this) {
                    is Result.Error -> null
                    is Result.Success<Cart> -> value
                }

            }

            is MenuItemCategoriesState.UpdateItem -> {
                menuScreenSummary.adapterItems.transform(state.menuId).run {
                    // Copies the mapped item's id, selection, instructions and customizations. The
                    // state's cartItemId identifies which cart line to replace.
                    val request = UpdateCartItemRequest(
                        menuItemId = this.id,
                        lineItemId = state.cartItemId,
                        selection = this.selection,
                        specialInstructions = this.specialInstructions,
                        customizations = this.customizations
                    )
                    // This use case result is the value of the run block, and the next run maps it
                    // to a Cart or null.
                    cartUpdateItemUseCase(state.cartId, request)
                }.run {
                    when (this) {
                        is Result.Error -> null
                        is Result.Success<Cart> -> value
                    }

                }
            }
        }


    } ?: return null
}
