/*
 * Models each row of a restaurant details list as one of two kinds, each passing its ViewType
 * ordinal up as type, so group headers carry 0 and menu items carry 1.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option

sealed class RestaurantDetailRow(val type: Int) {
    data class GroupHeaderRow(
        val name: String,
        val description: String?,
        val descriptionVisibility: Boolean
    ) : RestaurantDetailRow(ViewType.GROUP_HEADER.ordinal)

    data class MenuItemRow(
        val id: String,
        val name: String,
        val description: String,
        val descriptionVisibility: Boolean,
        val nameColor: Int,
        val descriptionColor: Int,
        val descriptionMaxLines: Int,
        val price: String,
        val isSoldOut: Boolean,
        val primaryImageUrl: Option<String>,
        val secondaryImageUrl: Option<String>,
        val isPrimaryImageVisible: Boolean,
        val isSecondaryImageVisible: Boolean
    ) : RestaurantDetailRow(ViewType.MENU_ITEM.ordinal)

    /**
     * The type values come from declaration order, so reordering or inserting entries here changes
     * the type of every existing row.
     */
    enum class ViewType {
        GROUP_HEADER,
        MENU_ITEM
    }
}
