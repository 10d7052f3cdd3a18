/*
 * Extracts the line items from a cart state. It falls back to an empty list when the state is not
 * a success or holds no cart.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getLocalItems$1` : Lambda<List<OrderItem>>(1), Function1<CartState, List<OrderItem>> {

    override fun invoke(cartState: CartState): List<OrderItem> {
        var list: List<OrderItem> = emptyList()
        if (cartState is CartState.Success) {
            val lineItems: Option<List<OrderItem>> = when (val value = cartState.value) {
                is None -> None
                is Some -> Some(value.t.lineItems)
            }
            // orNull turns None into null, so the missing-cart path keeps the empty list set at
            // the start, just like the non-success path. For example, Success(None) returns an
            // empty list, while Success(Some(cart with 3 items)) returns those 3 items.
            val items = lineItems.orNull()
            if (items != null) {
                list = items
            }
        }
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getLocalItems$1`()
    }
}
