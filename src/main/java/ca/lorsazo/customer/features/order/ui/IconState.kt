/*
 * Pairs each of the two icon states, Back and Search, with its drawable resource.
 */
package ca.lorsazo.customer.features.order.ui

import androidx.annotation.DrawableRes

import ca.lorsazo.customer.uikit.R

sealed class IconState(@DrawableRes val icon: Int) {
    object Back: IconState(R.drawable.ic_arrow_left)
    object Search: IconState(R.drawable.ic_search)
}
