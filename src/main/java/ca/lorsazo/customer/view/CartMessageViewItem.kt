/*
 * What a cart message shows: an icon id, text and background colour.
 */
package ca.lorsazo.customer.view

data class CartMessageViewItem(val iconId: Int, val text: String, val backgroundColor: Int)
