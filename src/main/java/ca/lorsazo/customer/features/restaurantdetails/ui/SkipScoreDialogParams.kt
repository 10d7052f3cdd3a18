/*
 * Bundles a restaurant summary, a time zone, a list of hours, a pickup flag and an optional
 * opening time so they can travel through an Android Parcel. writeToParcel writes the fields in a
 * fixed order. The secondary constructor reads them back in that same order. CREATOR rebuilds
 * instances by handing the Parcel to that constructor.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.readBooleanCompat
import ca.lorsazo.customer.core_android.extensions.readListOf
import ca.lorsazo.customer.core_android.extensions.readNonNullString
import ca.lorsazo.customer.core_android.extensions.writeBooleanCompat
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption
import ca.lorsazo.customer.features.restaurantdetails.model.Hours
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary

data class SkipScoreDialogParams(
    val summary: RestaurantSummary,
    val timeZone: String,
    val hoursAvailable: List<Hours>,
    val acceptsPickup: Boolean,
    val opensAt: Option<Long>
) : KParcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because swapping any two would misread
     * every field after them.
     */
    constructor(parcel: Parcel) : this(
        summary = RestaurantSummary.CREATOR.createFromParcel(parcel),
        timeZone = parcel.readNonNullString(),
        hoursAvailable = parcel.readListOf(Hours.CREATOR),
        acceptsPickup = parcel.readBooleanCompat(),
        opensAt = parcel.readOption { readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The summary is written inline with no class name, so the constructor must read it back
        // directly through RestaurantSummary.CREATOR.
        summary.writeToParcel(parcel, flags)
        parcel.writeString(timeZone)
        // A typed list is written so readListOf can rebuild each element with Hours.CREATOR.
        parcel.writeTypedList(hoursAvailable)
        parcel.writeBooleanCompat(acceptsPickup)
        // The Long is written only inside writeOption's lambda, mirroring readOption { readLong()
        // } on the read side.
        parcel.writeOption(opensAt) { writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkipScoreDialogParams> {
            override fun createFromParcel(source: Parcel): SkipScoreDialogParams {
                return SkipScoreDialogParams(source)
            }

            override fun newArray(size: Int): Array<SkipScoreDialogParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
