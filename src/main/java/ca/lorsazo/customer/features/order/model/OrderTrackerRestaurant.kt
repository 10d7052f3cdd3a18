/*
 * Turns an order-tracking restaurant record into an Android Parcel and back, so it can be passed
 * between components. writeToParcel writes the seventeen fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The two lists must change together:
 * reordering or adding a field in only one of them misaligns every later read.
 */
package ca.lorsazo.customer.features.order.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.Images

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
    val gstHst: String?,
    val alcoholLicense:String?,
    val allowReordering: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderTrackerRestaurant> {
        /**
         * Booleans are read as true for any nonzero int, matching the 1/0 that writeToParcel
         * writes. The three leading strings and images use !!, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): OrderTrackerRestaurant {
            return OrderTrackerRestaurant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<OrderTrackerAddress>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readParcelable(OrderTrackerRestaurant::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderTrackerRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timezone)
        parcel.writeString(name)
        parcel.writeString(shortName)
        // The address is written inline with no type marker, which is why createFromParcel reads
        // it directly through the OrderTrackerAddress creator.
        address.writeToParcel(parcel, flags)
        parcel.writeInt(if (delco) 1 else 0)
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeInt(if (isOpenNow) 1 else 0)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(if (priority) 1 else 0)
        parcel.writeInt(if (canDoDelivery) 1 else 0)
        parcel.writeInt(foodPrepMinutes)
        parcel.writeLong(joinedSkip)
        // writeParcelable records the class name first, and readParcelable resolves that name with
        // this class's class loader.
        parcel.writeParcelable(images, flags)
        // gstHst and alcoholLicense may be null; writeString and readString carry null through.
        parcel.writeString(gstHst)
        parcel.writeString(alcoholLicense)
        parcel.writeInt(if (allowReordering) 1 else 0)
    }
}
