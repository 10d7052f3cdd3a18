/*
 * Carries one order's summary and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import org.threeten.bp.ZonedDateTime

data class OrderSummary(
    val id: String,
    val number: Int,
    val total: Long,
    val type: OrderType,
    val status: OrderStatus,
    val restaurantId: String,
    val restaurantName: String,
    val createdAt: ZonedDateTime,
    val coordinates: Coordinates,
    val isTrackerCompleted: Boolean,
    val restaurantLogoUrl: Option<String>,
    val restaurantReview: Option<String>
) : KParcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Enums are rebuilt by indexing
     * values() with the stored Int, so reordering constants changes what is decoded, and an
     * out-of-range Int throws. The cast of createdAt to a non-null ZonedDateTime throws if the
     * parcel held null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readNonNullString(),
        number = parcel.readInt(),
        total = parcel.readLong(),
        type = OrderType.values()[parcel.readInt()],
        status = OrderStatus.values()[parcel.readInt()],
        restaurantId = parcel.readNonNullString(),
        restaurantName = parcel.readNonNullString(),
        createdAt = parcel.readSerializable() as ZonedDateTime,
        coordinates = Coordinates.CREATOR.createFromParcel(parcel),
        isTrackerCompleted = parcel.readBooleanCompat(),
        restaurantLogoUrl = parcel.readOption { readNonNullString() },
        restaurantReview = parcel.readOption { readNonNullString() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeInt(number)
        writeLong(total)
        writeEnum(type)
        writeEnum(status)
        writeString(restaurantId)
        writeString(restaurantName)
        writeSerializable(createdAt)
        // Coordinates is written inline with the same flags, matching
        // Coordinates.CREATOR.createFromParcel on the read side.
        coordinates.writeToParcel(this, flags)
        writeBooleanCompat(isTrackerCompleted)
        writeOption(restaurantLogoUrl) { writeString(it) }
        writeOption(restaurantReview) { writeString(it) }
    }

    val isActive: Boolean
        get() = when (status) {
            // Only these three statuses can be active, and only while the tracker isn't completed;
            // for example ACCEPTED with isTrackerCompleted true gives false.
            OrderStatus.PENDING, OrderStatus.AWAITING_PAYMENT, OrderStatus.ACCEPTED -> !isTrackerCompleted
            else -> false
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummary> = object : Parcelable.Creator<OrderSummary> {
            override fun createFromParcel(source: Parcel): OrderSummary = OrderSummary(source)

            override fun newArray(size: Int): Array<OrderSummary?> = arrayOfNulls(size)
        }
    }
}
