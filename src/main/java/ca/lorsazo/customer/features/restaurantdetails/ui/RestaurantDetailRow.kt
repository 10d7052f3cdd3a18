/*
 * Models the rows of a restaurant's menu detail list as one sealed hierarchy, each row carrying an
 * integer view type taken from the ViewType enum's ordinal. Group header and menu item rows also
 * expose text fields for searching through Searchable, while the allergy and alcohol disclaimer
 * rows carry no searchable text.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.core_android.extras.Searchable

/**
 * The type is the ViewType ordinal, so MENU_ITEM gives 1 and ALLERGY_GROUP gives 3.
 */
sealed class RestaurantDetailRow(val type: Int) {

    data class GroupHeaderRow(
        val id: String,
        val name: String,
        val description: String?,
        val descriptionVisibility: Boolean,
        val showPopularIcon: Boolean,
        val isShownOnItemSearch: Boolean
    ) : RestaurantDetailRow(ViewType.GROUP_HEADER.ordinal), Searchable {
        /**
         * A null description becomes an empty string, so this list always has exactly two entries.
         */
        override val searchableFields: List<String> get() = listOf(name, description ?: "")
    }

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
        val isSecondaryImageVisible: Boolean,
        val menuGroupName: Option<String> = None,
        val menuGroupDescription: Option<String> = None,
        val offerTag : Option<String>,
        val offerMinimum : Option<String>,
        val isPopular: Boolean,
        val isShownOnItemSearch: Boolean
    ) : RestaurantDetailRow(ViewType.MENU_ITEM.ordinal), Searchable {
        /**
         * Always returns four entries in a fixed order; a None group name or description becomes
         * an empty string rather than being dropped.
         */
        override val searchableFields: List<String> get() {
            val groupName = when (menuGroupName) {
                is None -> ""
                is Some -> menuGroupName.t
            }
            val groupDescription = when (menuGroupDescription) {
                is None -> ""
                is Some -> menuGroupDescription.t
            }
            return listOf(name, description, groupName, groupDescription)
        }
    }

    data class AllergyGroupRow(
        val description: String?
    ) : RestaurantDetailRow(ViewType.ALLERGY_GROUP.ordinal)

    object AlcoholDisclaimerRow : RestaurantDetailRow(ViewType.ALCOHOL_DISCLAIMER.ordinal)

    /**
     * Reordering or inserting constants here changes every row's type number.
     */
    enum class ViewType {
        GROUP_HEADER,
        MENU_ITEM,
        MENU_ITEM_PRIMARY,
        ALLERGY_GROUP,
        ALCOHOL_DISCLAIMER;
    }
}
