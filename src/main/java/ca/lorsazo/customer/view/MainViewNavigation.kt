/*
 * Navigation from the main view: only order tracking, which carries an order number.
 */
package ca.lorsazo.customer.view

sealed class MainViewNavigation {

    data class OrderTracker(val isHomeCurrent: Boolean, val orderNumber: Int) : MainViewNavigation()
}
