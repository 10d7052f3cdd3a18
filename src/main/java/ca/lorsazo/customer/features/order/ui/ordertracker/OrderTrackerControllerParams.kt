/*
 * Parcelable launch arguments for the order tracker screen, defaulting to returning on back, no
 * rating selection and not coming from the tracker. The secondary constructor reads the fields in
 * the same order that writeToParcel writes them, so the two must change together.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.os.Parcel
import android.os.Parcelable

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.readBooleanCompat
import ca.lorsazo.customer.core_android.extensions.readNonNullString
import ca.lorsazo.customer.core_android.extensions.writeBooleanCompat
import ca.lorsazo.customer.core_android.extensions.writeEnum
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption

data class OrderTrackerControllerParams(
    val orderNumber: Int,
    val destination: MainActivity.Destination,
    val shouldReturnOnBackPressed: Boolean = true,
    val ratingSelection: Option<String> = None,
    val isFromOrderTracker: Boolean = false
) : KParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTrackerControllerParams> {
            override fun createFromParcel(source: Parcel): OrderTrackerControllerParams =
                OrderTrackerControllerParams(source)

            override fun newArray(size: Int): Array<OrderTrackerControllerParams?> = arrayOfNulls(size)
        }
    }

    // The destination is stored as its enum ordinal
    constructor(parcel: Parcel) : this(
       parcel.readInt(),
       MainActivity.Destination.values()[parcel.readInt()],
       parcel.readBooleanCompat(),
       parcel.readOption { readNonNullString() },
       parcel.readBooleanCompat()
    )

    /**
     * The write order here must match the read order in the Parcel constructor, or fields will be
     * read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(orderNumber)
        writeEnum(destination)
        writeBooleanCompat(shouldReturnOnBackPressed)
        // Strings written here are read back with readNonNullString inside readOption.
        writeOption(ratingSelection) { writeString(it) }
        writeBooleanCompat(isFromOrderTracker)
    }
}
