/*
 * Carries a customer id, order tracker data and a flag for whether the screen was opened from the
 * order tracker through an Android Parcel. The Parcel constructor, reached through CREATOR, reads
 * back what writeToParcel writes.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.model.OrderTrackerData
import kotlin.jvm.JvmField

data class OrderCancelledParams(
    val customerId: String,
    val orderTracker: OrderTrackerData,
    val isFromOrderTracker: Boolean = false
) : KParcelable {
    /**
     * Reads the string, the tracker data and the flag in the same order writeToParcel writes them,
     * so swapping any two steps would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        OrderTrackerData.CREATOR.createFromParcel(parcel),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        orderTracker.writeToParcel(parcel, flags)
        parcel.writeBooleanCompat(isFromOrderTracker)
    }

    companion object {
        /**
         * Android looks up CREATOR as a static field, and this annotation exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelledParams> =
            object : Parcelable.Creator<OrderCancelledParams> {
                override fun createFromParcel(source: Parcel): OrderCancelledParams =
                    OrderCancelledParams(source)

                override fun newArray(size: Int): Array<OrderCancelledParams?> =
                    arrayOfNulls(size)
            }
    }
}
