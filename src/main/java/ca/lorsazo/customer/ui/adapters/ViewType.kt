/*
 * Names two row kinds: RESTAURANT and ORDER_ITEM.
 */
package ca.lorsazo.customer.ui.adapters

enum class ViewType {
    RESTAURANT,
    ORDER_ITEM
}
