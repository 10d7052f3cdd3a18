/*
 * Defines the closed set of actions that drive a menu item's state: loading its details, editing
 * quantity, instructions and options, validating, and creating or updating a cart. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch, so a new subclass
 * must be handled there.
 */
package common.feature.menuitem.state

import common.feature.cart.network.CartNetworkError
import common.feature.menuitem.model.MenuItemDetails
import common.feature.menuitem.network.CartParameters
import common.feature.menuitem.network.MenuItemNetworkError
import common.model.Cart
import common.model.OrderType

sealed class MenuItemAction {

  data class RequestingData(
    val restaurantId: String,
    val menuItemId: String,
    val orderType: OrderType,
    val requestedTime: Long
  ) : MenuItemAction()

  data class LoadingFailed(val error: MenuItemNetworkError) : MenuItemAction()

  data class DataLoaded(
    val menuItemDetails: MenuItemDetails
  ) : MenuItemAction()

  data class UpdateSpecialInstructions(val value: String) : MenuItemAction()

  /**
   * Objects carry no data, so every dispatch is the same singleton.
   */
  object IncreaseQuantity : MenuItemAction()

  object DecreaseQuantity : MenuItemAction()

  data class UncheckOption(
    val groupId: String,
    val menuItemOption: MenuItemOptionState
  ) : MenuItemAction()

  data class CheckOption(
    val groupId: String,
    val menuItemOption: MenuItemOptionState
  ) : MenuItemAction()


  /**
   * Carries the target quantity itself, not a step like IncreaseQuantity and DecreaseQuantity.
   */
  data class UpdateOptionQuantity(
    val groupId: String,
    val menuItemOption: MenuItemOptionState,
    val newQuantity: Int
  ) : MenuItemAction()

  data class SelectOption(
    val groupId: String,
    val menuItemOption: MenuItemOptionState
  ) : MenuItemAction()

  object Validate : MenuItemAction()

  data class CreateCart(val cartParameters: CartParameters) : MenuItemAction()

  object UpdateItem : MenuItemAction()

  /**
   * Unlike CreateCart, this names an existing cart through cartId.
   */
  data class UpdateCart(val cartId: String, val cartParameters: CartParameters) : MenuItemAction()

  data class CartChanged(val cart: Cart) : MenuItemAction()

  data class CartError(val error: CartNetworkError) : MenuItemAction()

}
