/*
 * Returns true for a defined hazard-message Option and false for None.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option

internal object HazardMessageVisibility : (Option<*>) -> Boolean {
    override fun invoke(option: Option<*>): Boolean = option.isDefined()
}
