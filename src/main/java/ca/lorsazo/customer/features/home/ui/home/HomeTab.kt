/*
 * Home tabs as Parcelable values, so a chosen tab can be stored in a Bundle or saved state.
 */
package ca.lorsazo.customer.features.home.ui.home

import android.os.Parcelable

import ca.lorsazo.customer.features.search.model.SearchParameters

import kotlinx.parcelize.Parcelize

sealed class HomeTab : Parcelable {
    @Parcelize
    object Restaurants : HomeTab()

    @Parcelize
    data class Search(val searchParameters: SearchParameters) : HomeTab()

    @Parcelize
    object OrderHistory : HomeTab()

    @Parcelize
    object Rewards : HomeTab()
}
