/*
 * Returns true when the custom-tax message Option holds a value, false for None.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option

internal object CustomTaxMessageVisibility : (Option<*>) -> Boolean {
    override fun invoke(option: Option<*>): Boolean = option.isDefined()
}
