/*
 * Pairs a restaurant id with its list of menu items.
 */
package common.model

data class RestaurantWithMenu(val id: String, val menuItemList: List<MenuItem>)
