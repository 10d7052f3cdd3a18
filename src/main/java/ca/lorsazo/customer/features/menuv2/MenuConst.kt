/*
 * Defines the string keys that menu code uses for result intent extras.
 */
package ca.lorsazo.customer.features.menuv2

internal const val RESULT_INTENT_KEY_FROM_SEARCH: String = "from_search"

internal const val RESULT_INTENT_KEY_RESTAURANT_SUMMARY: String = "restaurantSummary"

internal const val RESULT_INTENT_KEY_ORDER_ITEM: String = "orderItem"
