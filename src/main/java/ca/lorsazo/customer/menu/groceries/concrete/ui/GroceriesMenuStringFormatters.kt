/*
 * Bundles a fixed set of strings into one read-only value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

/**
 * As a data class, two instances compare equal when all nine properties match.
 */
data class GroceriesMenuStringFormatters(
    val localizedCounter: String,
    val searchTitle: String,
    val searchTitlePlural: String,
    val shortTimeString: String,
    val restaurantInfoDeliveryTime: String,
    val restaurantInfoRfo: String,
    val restaurantInfoRfb: Triple<String, String, String>,
    val restaurantInfoDeliveryFeeWithDiscount: String,
    val restaurantInfoDeliveryFee: String,
)
