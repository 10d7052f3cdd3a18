/*
 * Holds the title and body text shown in a cart error dialog.
 */
package ca.lorsazo.customer.cart.sharedui.ui

internal data class MenuV2CartErrorView(
    val title: String,
    val cartMessage: String,
)
