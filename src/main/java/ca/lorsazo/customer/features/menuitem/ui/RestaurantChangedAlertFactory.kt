package ca.lorsazo.customer.features.menuitem.ui

import ca.lorsazo.customer.shim.restaurant.Restaurant

import com.lorretor.lorsazo_android.R

import common.feature.menuitem.state.MenuItemState

/**
 * Expects the pair as (loaded state, restaurant); other types throw ClassCastException. The alert
 * carries the restaurant's name and keeps the loaded state.
 */
internal object RestaurantChangedAlertFactory : (Pair<*, *>) -> MenuItemDetailsAlert.RestaurantChanged {
    override fun invoke(pair: Pair<*, *>): MenuItemDetailsAlert.RestaurantChanged =
        MenuItemDetailsAlert.RestaurantChanged(
            0,
            R.string.frd_cart_switch_message,
            (pair.second as Restaurant).name,
            android.R.string.cancel,
            R.string.frd_cart_switch_discard,
            pair.first as MenuItemState.Loaded
        )
}
