/*
 * Carries a restaurant's details for the order tracker and lets Android pass it between components
 * as a Parcelable. writeToParcel flattens the fields and nests the address and images through
 * their own writeToParcel. The Parcel constructor reads the fields back in the same sequence, and
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat

data class OrderTrackerRestaurant(
    val timezone: String,
    val name: String,
    val shortName: String,
    val address: OrderTrackerAddress,

    val delco: Boolean,
    val isOpen: Boolean,
    val isOpenNow: Boolean,

    val latitude: Double,
    val longitude: Double,
    val priority: Boolean,

    val canDoDelivery: Boolean,

    val foodPrepMinutes: Int,
    val joinedSkip: Long,

    val images: Images,
) : KParcelable {

    /**
     * Reads must follow writeToParcel's order exactly, because each read takes the next value in
     * the parcel. Swapping two reads of the same type, such as latitude and longitude, would give
     * wrong values instead of failing. The first three strings are passed by position as timezone,
     * name and shortName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        address = OrderTrackerAddress.CREATOR.createFromParcel(parcel),
        delco = parcel.readBooleanCompat(),
        isOpen = parcel.readBooleanCompat(),
        isOpenNow = parcel.readBooleanCompat(),
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        priority = parcel.readBooleanCompat(),
        canDoDelivery = parcel.readBooleanCompat(),
        foodPrepMinutes = parcel.readInt(),
        joinedSkip = parcel.readLong(),
        images = Images.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timezone)
        parcel.writeString(name)
        parcel.writeString(shortName)
        // The address and images are written inline with no null marker, so the constructor reads
        // them back unconditionally through their CREATORs.
        address.writeToParcel(parcel, flags)
        parcel.writeBooleanCompat(delco)
        parcel.writeBooleanCompat(isOpen)
        parcel.writeBooleanCompat(isOpenNow)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeBooleanCompat(priority)
        parcel.writeBooleanCompat(canDoDelivery)
        parcel.writeInt(foodPrepMinutes)
        parcel.writeLong(joinedSkip)
        images.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTrackerRestaurant> {
            override fun createFromParcel(parcel: Parcel): OrderTrackerRestaurant {
                return OrderTrackerRestaurant(parcel)
            }

            override fun newArray(size: Int): Array<OrderTrackerRestaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

}
