/*
 * Holds one sort choice for display, linked back to its SortOption.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.SortOption

import com.jakewharton.rxrelay2.Relay

data class SortOptionRow(
    val option: String,
    val selected: Relay<*>,
    val showDivider: Boolean,
    val reference: SortOption,
)
