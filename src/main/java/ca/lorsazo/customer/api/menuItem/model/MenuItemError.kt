/*
 * Wraps an optional Throwable as a menu item error; defaults to null.
 */
package ca.lorsazo.customer.api.menuItem.model

data class MenuItemError(
    val throwable: Throwable? = null
)
