/*
 * Holds the arguments the order tracker screen is opened with, and flattens them into an Android
 * Parcel so they can be passed between components. The secondary constructor reads the fields back
 * in the same order writeToParcel writes them. CREATOR lets the platform rebuild the object from a
 * parcel.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import kotlin.jvm.JvmField

data class OrderTrackerControllerParams(
        val orderNumber: Int,
        val destination: MainActivity.Destination,
        val shouldReturnOnBackPressed: Boolean = true,
        val ratingSelection: Option<String> = Option.empty(),
        val isFromOrderTracker: Boolean = false
) : KParcelable {
    /**
     * Reads must follow the write order exactly; a mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            MainActivity.Destination.values()[parcel.readInt()],
            parcel.readBooleanCompat(),
            parcel.readOption { readNonNullString() },
            parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderNumber)
        parcel.writeEnum(destination)
        parcel.writeBooleanCompat(shouldReturnOnBackPressed)
        // Paired with readOption in the constructor, which reads the string back with
        // readNonNullString.
        parcel.writeOption(ratingSelection) { writeString(it) }
        parcel.writeBooleanCompat(isFromOrderTracker)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackerControllerParams> = object : Parcelable.Creator<OrderTrackerControllerParams> {
            override fun createFromParcel(source: Parcel): OrderTrackerControllerParams = OrderTrackerControllerParams(source)
            override fun newArray(size: Int): Array<OrderTrackerControllerParams?> = arrayOfNulls(size)
        }
    }
}
