package ca.lorsazo.customer.api.menuItem.data.model

/**
 * Matching in safeLookup is exact and case-sensitive on the constant name.
 */
enum class OrderType {
    DELIVERY,
    PICKUP;

    companion object {
        // Defaults to DELIVERY if invalid order type passed
        fun safeLookup(orderType : String) : OrderType {
            // Any string other than "DELIVERY" or "PICKUP", including "pickup" or an empty string,
            // maps to DELIVERY.
            return values().firstOrNull { it.name == orderType } ?: DELIVERY
        }
    }
}
