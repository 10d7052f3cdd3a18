/*
 * Holds two separate string lists, ids and names, with no size check between them.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

data class MenuItemData(
    val ids: List<String>,
    val names: List<String>
)
