/*
 * Sealed base for order detail rows; each row reports its adapter view type.
 */
package ca.lorsazo.customer.features.checkout.ui.order

sealed class CheckoutOrderDetailListItem {

    abstract fun viewType(): Int
}
