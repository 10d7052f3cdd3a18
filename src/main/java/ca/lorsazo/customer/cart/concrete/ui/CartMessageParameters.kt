/*
 * Bundles an optional icon, text, background color and display time for a cart message.
 */
package ca.lorsazo.customer.cart.concrete.ui

data class CartMessageParameters(
    val iconId: Int?,
    val text: String,
    val backgroundColor: Int,
    val timeOnScreen: Long
)
