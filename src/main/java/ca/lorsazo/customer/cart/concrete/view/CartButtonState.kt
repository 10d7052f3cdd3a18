/*
 * Cart button states: active with item count and total, inactive, or loading.
 */
package ca.lorsazo.customer.cart.concrete.view

sealed class CartButtonState {
    data class Active(
        val itemCount: Int,
        val total: Long,
    ): CartButtonState()

    object Inactive: CartButtonState()

    object Loading: CartButtonState()
}
