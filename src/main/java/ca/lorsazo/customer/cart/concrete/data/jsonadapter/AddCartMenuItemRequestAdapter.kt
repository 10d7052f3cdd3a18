/*
 * Converts a domain AddCartItem into the JSON request shape for a cart item. Scalar fields are
 * copied across directly, and each customization category is converted through
 * UpdateCartItemCategoryRequestAdapter.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemCategory
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.AddCartItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemCategoryRequestAdapter

internal object AddCartMenuItemRequestAdapter {
    /**
     * A null customizations list stays null rather than becoming empty. A non-null list keeps its
     * order and size.
     */
    fun toJson(item: AddCartItem) = AddCartItemRequestAdapter.AddCartItemRequestJson(
        id = item.id,
        selection = item.selection,
        specialInstructions = item.specialInstructions,
        customizations = item.customizations?.map { category: UpdateCartItemCategory ->
            UpdateCartItemCategoryRequestAdapter.toJson(category)
        },
    )
}
