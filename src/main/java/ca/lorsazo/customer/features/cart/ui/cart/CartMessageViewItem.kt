/*
 * Holds what a timed cart message shows: an optional icon, text, background colour and display
 * time.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option

data class CartMessageViewItem(
    val iconId: Option<Int>,
    val text: String,
    val backgroundColor: Int,
    val timeOnScreen: Long = 2000 // 2 secs by default
)
