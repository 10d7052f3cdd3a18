/*
 * Parcelable launch arguments for the home screen: the starting tab, whether to play a transition,
 * and whether to scroll order history, which defaults to false.
 */
package ca.lorsazo.customer.features.home.ui.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeViewArgs(
    val initialTab: HomeTab,
    val shouldPlayTransition: Boolean,
    val shouldScrollOrderHistory: Boolean = false) : Parcelable {

    companion object {
        const val MAX_NOTIFICATION_COUNT = 9

        /**
         * These positions match the declaration order of the HomeTab subtypes.
         */
        const val INDEX_RESTAURANTS = 0
        const val INDEX_SEARCH = 1
        const val INDEX_ORDER_HISTORY = 2
        const val INDEX_REWARDS = 3
    }
}
