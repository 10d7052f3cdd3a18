/*
 * Alerts the cart screen can raise: a titled dialog or a connection error.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

sealed class CartAlerts {
    data class ShowAlertDialog(val title: String, val message: String): CartAlerts()

    object ConnectionError : CartAlerts()
}
