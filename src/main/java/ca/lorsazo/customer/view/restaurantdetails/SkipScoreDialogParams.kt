/*
 * Packs a restaurant summary, time zone, list of hours, pickup flag and optional opening time into
 * one Parcelable value. The secondary constructor rebuilds it field by field in exactly the order
 * writeToParcel writes them. CREATOR is the entry point Android uses to turn a Parcel back into
 * this class.
 */
package ca.lorsazo.customer.view.restaurantdetails

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.model.Hours
import ca.lorsazo.customer.model.RestaurantSummary

data class SkipScoreDialogParams(
    val summary: RestaurantSummary,
    val timeZone: String,
    val hoursAvailable: List<Hours>,
    val acceptsPickup: Boolean,
    val opensAt: Option<Long>
) : KParcelable {
    /**
     * Each read must mirror the matching write in writeToParcel; swapping or adding a field on
     * only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        RestaurantSummary.CREATOR.createFromParcel(parcel),
        parcel.readNonNullString(),
        parcel.readListOf(Hours.CREATOR),
        parcel.readBooleanCompat(),
        parcel.readOption { readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        summary.writeToParcel(parcel, flags)
        // timeZone is non-null here, so it can be read back with readNonNullString.
        parcel.writeString(timeZone)
        parcel.writeTypedList(hoursAvailable)
        parcel.writeBooleanCompat(acceptsPickup)
        // readOption in the secondary constructor must read this value with readLong to match.
        parcel.writeOption(opensAt) { writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkipScoreDialogParams> {
            override fun createFromParcel(parcel: Parcel): SkipScoreDialogParams = SkipScoreDialogParams(parcel)

            override fun newArray(size: Int): Array<SkipScoreDialogParams?> = arrayOfNulls(size)
        }
    }
}
