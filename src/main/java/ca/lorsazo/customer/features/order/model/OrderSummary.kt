/*
 * Holds a summary of one order and lets it pass between Android components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so adding, removing or reordering a field means changing both together.
 * Enums travel as their names and booleans as 1 or 0.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import java.time.ZonedDateTime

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
    val restaurantLogoUrl: String?,
    val restaurantReview: String?,
    val allowReordering: Boolean
) : Parcelable {

    // Pending, awaiting-payment and accepted orders stay active until their tracker completes.
    val isActive: Boolean
        get() = when (this.status) {
            OrderStatus.PENDING, OrderStatus.AWAITING_PAYMENT, OrderStatus.ACCEPTED -> !this.isTrackerCompleted
            else -> false
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeInt(this.number)
        out.writeLong(this.total)
        out.writeString(this.type.name)
        out.writeString(this.status.name)
        out.writeString(this.restaurantId)
        out.writeString(this.restaurantName)
        out.writeSerializable(this.createdAt)
        out.writeParcelable(this.coordinates, flags)
        out.writeInt(if (this.isTrackerCompleted) 1 else 0)
        // The two nullable strings go through writeString, which keeps a null so readString
        // returns null on the other side.
        out.writeString(this.restaurantLogoUrl)
        out.writeString(this.restaurantReview)
        out.writeInt(if (this.allowReordering) 1 else 0)
    }

    class Creator : Parcelable.Creator<OrderSummary> {
        /**
         * Each !! assumes the writer stored a non-null value, and valueOf throws if a stored enum
         * name no longer exists.
         */
        override fun createFromParcel(parcel: Parcel): OrderSummary = OrderSummary(
            id = parcel.readString()!!,
            number = parcel.readInt(),
            total = parcel.readLong(),
            type = OrderType.valueOf(parcel.readString()!!),
            status = OrderStatus.valueOf(parcel.readString()!!),
            restaurantId = parcel.readString()!!,
            restaurantName = parcel.readString()!!,
            createdAt = parcel.readSerializable() as ZonedDateTime,
            coordinates = parcel.readParcelable<Coordinates>(OrderSummary::class.java.classLoader)!!,
            isTrackerCompleted = parcel.readInt() != 0,
            restaurantLogoUrl = parcel.readString(),
            restaurantReview = parcel.readString(),
            allowReordering = parcel.readInt() != 0
        )

        /**
         * Every slot starts as null; the framework fills it.
         */
        override fun newArray(size: Int): Array<OrderSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummary> = Creator()
    }
}
