/*
 * Wraps a savings map so it can travel in a Parcel. writeToParcel and the parcel constructor both
 * go through ParcelUtilities, so the map layout is set there and both sides must stay in step.
 */
package com.lorretor.lorsazo_android.model.payments

import android.os.Parcel
import android.os.Parcelable

import com.lorretor.lorsazo_android.utilities.ParcelUtilities

/**
 * Holds the savings applied, keyed by saving key.
 */
class PriceDetails(val savings: Map<String, Saving>) : Parcelable {

    /**
     * Saving's class loader is passed so the map's Saving values can be rebuilt; CREATOR calls
     * this constructor when unparceling.
     */
    constructor(parcel: Parcel) : this(
        ParcelUtilities.readParcelableMap(parcel, Saving::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtilities.writeParcelableMap(dest, flags, savings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            return PriceDetails(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
