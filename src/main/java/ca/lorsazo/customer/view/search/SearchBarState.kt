/*
 * Pairs the search bar's icon drawable with its hint color resource for the active and idle
 * states.
 */
package ca.lorsazo.customer.view.search

import com.lorretor.lorsazo_android.R

sealed class SearchBarState(val icon: Int, val hintColor: Int) {

    object Active : SearchBarState(R.drawable.ic_arrow_left, R.color.greyDeactivated)

    object Idle : SearchBarState(R.drawable.ic_search, R.color.greyText)
}
