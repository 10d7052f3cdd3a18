/*
 * Typed cart failures that can be thrown; the menu-fetch and server variants forward their wrapped
 * error as the Throwable cause.
 */
package ca.lorsazo.customer.cart.api.domain.model

sealed class CartError(override val cause: Throwable? = null) : Throwable(cause) {
    data object NetworkError : CartError()
    data object GenericError : CartError()
    data class FetchMenuItemError(val error: Throwable?) : CartError(error)
    data class ServerError(val error: Throwable?) : CartError(error)
    /**
     * Sets no cause; it carries only the prior restaurant's name, which may be null.
     */
    data class OverridingCart(val previousRestaurantName: String?) : CartError()
}
