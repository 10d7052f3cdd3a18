/*
 * Distinguishes the two kinds of checkout row: restaurant and order item.
 */
package ca.lorsazo.customer.features.checkout.model

enum class ViewType {
    RESTAURANT,
    ORDER_ITEM
}
