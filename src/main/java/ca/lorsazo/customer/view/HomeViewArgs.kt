/*
 * Passes the home screen's starting tab and a transition flag through a Parcel. The tab is written
 * as one of three index constants, and the search tab also writes its optional text. The
 * transition flag comes last. The Parcel constructor decodes the same sequence, and CREATOR
 * rebuilds instances through it.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption
import kotlin.NoWhenBranchMatchedException

data class HomeViewArgs(val initialTab: HomeTab, val shouldPlayTransition: Boolean) : KParcelable {

    // The tab is stored as its index, followed by the search text for the search tab
    constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            // Any index other than the three constants throws, so this reader depends on
            // writeToParcel's exact encoding.
            INDEX_RESTAURANTS -> HomeTab.Restaurants
            // Search text is read only after INDEX_SEARCH, so where the flag sits in the parcel
            // depends on the tab.
            INDEX_SEARCH -> HomeTab.Search(parcel.readOption { readNonNullString() })
            INDEX_ORDER_HISTORY -> HomeTab.OrderHistory
            else -> throw NoWhenBranchMatchedException("Invalid HomeTab parcel index")
        },
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading exhaustive makes this when an expression, so the compiler requires a branch for
        // every HomeTab subclass.
        when (initialTab) {
            is HomeTab.Restaurants -> parcel.writeInt(INDEX_RESTAURANTS)
            is HomeTab.Search -> {
                parcel.writeInt(INDEX_SEARCH)
                parcel.writeOption(initialTab.search) { writeString(it) }
            }
            is HomeTab.OrderHistory -> parcel.writeInt(INDEX_ORDER_HISTORY)
        }.exhaustive
        // Written after any search text, matching the constructor's read order.
        parcel.writeBooleanCompat(shouldPlayTransition)
    }

    companion object {
        /**
         * Both the writer and the reader use these constants, so each tab needs a distinct value.
         */
        const val INDEX_RESTAURANTS = 0
        const val INDEX_SEARCH = 1
        const val INDEX_ORDER_HISTORY = 2

        @JvmField
        val CREATOR: Parcelable.Creator<HomeViewArgs> = object : Parcelable.Creator<HomeViewArgs> {
            override fun createFromParcel(source: Parcel): HomeViewArgs = HomeViewArgs(source)

            override fun newArray(size: Int): Array<HomeViewArgs?> = arrayOfNulls(size)
        }
    }
}
