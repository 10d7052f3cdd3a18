/*
 * Cart loading as three states, where only Success holds data, and that data is an Option that may
 * be empty.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.Option
import ca.lorsazo.customer.features.cart.model.Cart

sealed class CartState {
    data class Success(val value: Option<Cart>) : CartState()
    object Error : CartState()
    object Loading : CartState()
}
