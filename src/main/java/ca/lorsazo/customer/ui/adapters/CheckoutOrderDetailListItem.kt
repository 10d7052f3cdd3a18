/*
 * Base for checkout detail rows; each row reports its adapter view type.
 */
package ca.lorsazo.customer.ui.adapters

sealed class CheckoutOrderDetailListItem{
    abstract fun viewType(): Int
}
