/*
 * Cart alerts: a titled message dialog or a connection error.
 */
package ca.lorsazo.customer.view

sealed class CartAlerts {
    data class ShowAlertDialog(val title: String, val message: String): CartAlerts()
    object ConnectionError : CartAlerts()
}
