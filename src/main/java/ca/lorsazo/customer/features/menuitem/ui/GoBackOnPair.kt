package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.None

import kotlin.Pair

/**
 * Neither pair element is read or cast, so any pair navigates back.
 */
internal object GoBackOnPair : (Pair<*, *>) -> MenuItemDetailsNavigation.GoBack {
    override operator fun invoke(it: Pair<*, *>): MenuItemDetailsNavigation.GoBack = MenuItemDetailsNavigation.GoBack(None)
}
