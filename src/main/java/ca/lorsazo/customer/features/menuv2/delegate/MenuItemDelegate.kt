/*
 * Bridges menu item code to the cart and order layers. It loads a cart item through the cart use
 * case and maps the cart-domain model, including nested customization groups, options, images and
 * banner, into the menu item API model. It also hands carts to the order manager after converting
 * them. Finally, it copies the last displayed restaurant into the cart when there is one. The
 * order manager is the shared state behind both cart methods.
 */
package ca.lorsazo.customer.features.menuv2.delegate

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.api.menuItem.model.Banner
import ca.lorsazo.customer.api.menuItem.model.BannerType
import ca.lorsazo.customer.api.menuItem.model.Image
import ca.lorsazo.customer.api.menuItem.model.MenuItemError
import ca.lorsazo.customer.api.menuItem.model.MenuItemGroup
import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemGroup
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.concrete.menuItem.delegate.IMenuItemDelegate
import ca.lorsazo.customer.features.cart.data.toAppCart
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.safeValueOf

class MenuItemDelegate(
    private val getCartMenuItemUseCase: IGetCartMenuItemUseCase,
    private val orderManager: OrderManager
) : IMenuItemDelegate {

    /**
     * Suspends on the use case. An error keeps only its cause, wrapped in MenuItemError, and a
     * success is mapped recursively into MenuItemOptions.
     */
    override suspend fun getCartItem(cartId: String, cartItemId: String): Result<MenuItemError, MenuItemOptions> {
        return when (val data = getCartMenuItemUseCase(cartId, cartItemId)) {
            is Result.Error -> Result.Error(value = MenuItemError(data.value.cause))
            is Result.Success -> Result.Success(value = data.value.toMenuItemOptions())
        }
    }

    /**
     * The cart is converted to the app cart model before the order manager stores it.
     */
    override fun updateCurrentCart(cart: Cart) {
        orderManager.updateCurrentCart(cart.toAppCart())
    }

    override fun setCartRestaurant() {
        when (val restaurantWithMenu = orderManager.lastDisplayedRestaurant) {
            // With no restaurant displayed, the cart restaurant is left unchanged.
            None -> {
                // Do nothing
            }
            is Some -> {
                orderManager.setCartRestaurant(restaurantWithMenu.t)
            }
        }
    }

    /**
     * Mapping is recursive: each customization group sends its options back through this function,
     * so nested option trees are copied at every depth. A null allowsSpecialInstructions becomes
     * true, and a null banner stays null.
     */
    private fun CartMenuItemOptions.toMenuItemOptions(): MenuItemOptions {
        return MenuItemOptions(
            id = this.id,
            name = this.name,
            description = this.description,
            imageUrl = this.imageUrl.toMenuItemImage(),
            price = this.price,
            max = this.max,
            disabled = this.disabled,
            selection = this.selection,
            allowsSpecialInstructions = this.allowsSpecialInstructions ?: true,
            specialInstructions = this.specialInstructions,
            defaultSelection = this.defaultSelection,
            banner = this.banner?.let {
                // BannerType is looked up by the name of the cart banner's type, with UNKNOWN
                // passed as the fallback.
                Banner(
                    title = it.title,
                    type = safeValueOf(BannerType::class.java, it.type.name, BannerType.UNKNOWN)
                )
            },
            customizations = this.customizations.map { it.toMenuItemGroup() },
            groupName = this.groupName
        )
    }

    /**
     * Min and max are copied as they are. An empty option list becomes a fresh empty list, and
     * otherwise each option is mapped through toMenuItemOptions.
     */
    private fun CartMenuItemGroup.toMenuItemGroup(): MenuItemGroup {
        return MenuItemGroup(
            id = this.id,
            name = this.name,
            min = this.min,
            max = this.max,
            options = if (this.options.isEmpty()) emptyList() else this.options.map { it.toMenuItemOptions() }
        )
    }

    /**
     * Copies the large, medium and small URLs from the cart image type to the API Image.
     */
    private fun ca.lorsazo.customer.cart.api.domain.model.menuitem.Image.toMenuItemImage(): Image {
        return Image(
            large = this.large,
            medium = this.medium,
            small = this.small,
        )
    }
}
