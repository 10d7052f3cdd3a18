/*
 * Alerts the cart screen can raise: a titled dialog message, or a bare connection error.
 */
package ca.lorsazo.customer.features.cart.ui.cart

sealed class CartAlerts {
    data class ShowAlertDialog(val title: String, val message: String) : CartAlerts()
    object ConnectionError: CartAlerts()
}
