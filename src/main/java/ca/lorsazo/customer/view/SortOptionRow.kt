/*
 * Holds one sort option's label, selection relay, divider flag and source SortOption.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.SortOption
import com.jakewharton.rxrelay2.Relay

data class SortOptionRow(
    val option: String,
    val selected: Relay<Boolean>,
    val showDivider: Boolean,
    val reference: SortOption
)
