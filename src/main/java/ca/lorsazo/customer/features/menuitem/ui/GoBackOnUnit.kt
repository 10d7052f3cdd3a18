package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.None

import kotlin.Unit

/**
 * Ignores its input and always yields GoBack carrying None.
 */
internal object GoBackOnUnit : (Unit) -> MenuItemDetailsNavigation.GoBack {
    override operator fun invoke(it: Unit): MenuItemDetailsNavigation.GoBack = MenuItemDetailsNavigation.GoBack(None)
}
