package ca.lorsazo.customer.features.cart.ui.cart.model

import arrow.core.Option

/**
 *  A message item shown in the cart, with an optional icon.
 *
 *  @param timeOnScreen how long the message stays visible, 2000 by default
 */
data class CartMessageViewItem(
    val iconId: Option<Int>,
    val text: String,
    val backgroundColor: Int,
    val timeOnScreen: Long = 2000
)
