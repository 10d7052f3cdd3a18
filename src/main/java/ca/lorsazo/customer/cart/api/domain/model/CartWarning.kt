/*
 * Sealed cart warnings; only a quantity restriction carrying a message exists.
 */
package ca.lorsazo.customer.cart.api.domain.model

sealed class CartWarning {
    data class ItemQuantityRestriction(val message: String) : CartWarning()
}
