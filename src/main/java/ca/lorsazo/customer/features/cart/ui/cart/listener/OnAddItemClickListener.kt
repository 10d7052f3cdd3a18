/*
 * Callback contract for a cart element that asks to add an item.
 */
package ca.lorsazo.customer.features.cart.ui.cart.listener

interface OnAddItemClickListener {
    fun onAddItemClicked()
}
