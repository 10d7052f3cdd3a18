/*
 * Holds three optional menu image URLs and makes them Parcelable, so they can be passed between
 * Android components. The Parcel constructor must read fields in the same order writeToParcel
 * writes them. The companion also holds the density thresholds used to pick a URL size.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.readNonNullString
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption

data class Images(
    val menuSmallUrl: Option<String>,
    val menuMediumUrl: Option<String>,
    val menuLargeUrl: Option<String>
) : KParcelable {

    /**
     * The read order is small, medium, large, matching writeToParcel; changing one order without
     * the other silently swaps URLs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readOption { readNonNullString() },
        parcel.readOption { readNonNullString() },
        parcel.readOption { readNonNullString() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOption(menuSmallUrl) { writeString(it) }
        parcel.writeOption(menuMediumUrl) { writeString(it) }
        parcel.writeOption(menuLargeUrl) { writeString(it) }
    }

    companion object {
        /**
         * getImageFromDensity compares with <=, so a density of exactly 1.5 still gets the small
         * URL.
         */
        const val HDPI_DENSITY = 1.5 // 240 dpi aka hdpi
        const val XHDPI_DENSITY = 2.0 // 320 dpi aka xhdpi

        @JvmField
        val CREATOR = object : Parcelable.Creator<Images> {
            override fun createFromParcel(source: Parcel) = Images(source)

            override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
        }
    }
}
