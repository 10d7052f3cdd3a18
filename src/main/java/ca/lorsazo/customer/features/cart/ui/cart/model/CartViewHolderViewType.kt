/*
 * Maps each cart row kind to the integer view type that its model passes to CartViewHolderModels;
 * from turns an integer back into the row kind.
 */
package ca.lorsazo.customer.features.cart.ui.cart.model

enum class CartViewHolderViewType(val viewType: Int) {
    UNKNOWN(-1),
    FREE_ITEM(0),
    FREE_ITEM_MESSAGE(1),
    FREE_DELIVERY(2),
    CART_OFFER_VALID(3),
    CART_ITEM(4);

    companion object {
        fun from(viewType: Int): CartViewHolderViewType {
            // The lookup checks each entry in order, and a code with no match, such as 7, returns
            // UNKNOWN (-1) without throwing.
            return CartViewHolderViewType.entries.firstOrNull { it.viewType == viewType } ?: UNKNOWN
        }
    }
}
