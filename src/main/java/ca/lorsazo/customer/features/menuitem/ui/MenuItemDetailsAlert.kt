/*
 * A closed set of alerts that the item details view model emits and receives back, each holding
 * string resource ids for a title and a message. The object alerts fix their texts from shared
 * resources, while RestaurantChanged takes its texts, button labels, restaurant name and the
 * loaded item state from whoever creates it.
 */
package ca.lorsazo.customer.features.menuitem.ui

import androidx.annotation.StringRes
import ca.lorsazo.customer.uikit.R
import common.feature.menuitem.state.MenuItemState

sealed class MenuItemDetailsAlert(
    @StringRes open val title: Int,
    @StringRes open val message: Int
) {

    data class RestaurantChanged(
        @StringRes override val title: Int,
        @StringRes override val message: Int,
        val restaurantName: String,
        @StringRes val negativeButtonText: Int,
        @StringRes val positiveButtonText: Int,
        val state: MenuItemState.Loaded
    ) : MenuItemDetailsAlert(title, message)

    object NetworkError : MenuItemDetailsAlert(
        R.string.default_alert_no_internet_error_title,
        R.string.default_alert_no_internet_error_message
    )

    object UnknownError : MenuItemDetailsAlert(
        R.string.default_alert_unknown_error_title,
        R.string.default_alert_unknown_error_message
    )

    /**
     * Unlike the other objects, it takes its strings from the app module's resources rather than
     * the uikit ones.
     */
    object Unavailable : MenuItemDetailsAlert(
        com.lorretor.lorsazo_android.R.string.ami_warning,
        com.lorretor.lorsazo_android.R.string.ami_item_not_available
    )
}
