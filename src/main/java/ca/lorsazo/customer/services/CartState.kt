/*
 * Cart load status, which is loading, failed, or succeeded with a cart that may be absent.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.Cart

sealed class CartState {
    data class Success(val value: Option<Cart>) : CartState()
    object Loading : CartState()
    object Error : CartState()
}
