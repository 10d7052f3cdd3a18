/*
 * Numbers each row kind of the details list. fromInt finds the entry by its number and falls back
 * to UNKNOWN, for example for 9.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

enum class OrderDetailsViewType(val viewType: Int) {
    UNKNOWN(-1),
    CART_ITEM(0),
    VENDOR_REGISTRATION(1),
    COURIER_AND_CUSTOMER_INFO(2),
    ORDER_DETAILS_RESTAURANT(3),
    SUBTOTAL(4),
    TOTAL(5),
    PAYMENT(6),
    REWARD(7),
    DELIVERY_IMAGE(8);

    companion object {
        fun fromInt(value: Int) = entries.firstOrNull { it.viewType == value } ?: UNKNOWN
    }
}
