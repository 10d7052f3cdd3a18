/*
 * One sort-choice row: label text, a relay holding its selected state, a divider flag and the
 * SortOption it stands for.
 */
package ca.lorsazo.customer.features.restaurants.ui.filter

import ca.lorsazo.customer.features.restaurants.data.SortOption

import com.jakewharton.rxrelay2.Relay

data class SortOptionRow(val option: String,
                         val selected: Relay<Boolean>,
                         val showDivider: Boolean,
                         val reference: SortOption)
