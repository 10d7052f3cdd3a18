/*
 * Declares text formatting for distances and for amounts given in cents.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.Distance

interface Formatter {
    fun formatDistance(distance: Distance): String
    fun formatCurrency(cents: Long): String
    fun formatCurrencySmart(cents: Long): String
}
