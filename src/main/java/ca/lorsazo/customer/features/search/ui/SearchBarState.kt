/*
 * Pairs each search bar mode with an icon drawable and a hint color given as a theme attribute,
 * which must be resolved against a theme.
 */
package ca.lorsazo.customer.features.search.ui

import androidx.annotation.AttrRes
import ca.lorsazo.customer.uikit.R

sealed class SearchBarState(val icon: Int, @AttrRes val hintColor: Int) {
    data object Idle : SearchBarState(R.drawable.ic_search, R.attr.content_subdued)

    data object Active : SearchBarState(R.drawable.ic_arrow_left, R.attr.content_disabled)
}
