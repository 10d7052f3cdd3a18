/*
 * Holds a restaurant's order-related details as an immutable value that can travel through Android
 * Parcels between components. The two withSummary factories build it from a restaurant-with-menu
 * or a restaurant-summary record: they unwrap the nullable source fields and turn the location
 * into a LatLng. writeToParcel and Creator.createFromParcel form one serialization pair. They must
 * read and write the same fields in the same order and with the same types.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary

import com.google.android.gms.maps.model.LatLng
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu

data class Restaurant(
    val id: String,
    val name: String,
    val locationName: String,
    val streetAddress: String,
    val latLng: LatLng,
    val minimumOrderFee: Long,
    val isOpen: Boolean,
    val online: Boolean,
    val isDelco: Boolean,
    val distance: JRestaurantSummary.Distance,
    val minimumEstimatedTime: Int,
    val maximumEstimatedTime: Int,
    val acceptsPickup: Boolean,
    val showSpecialInstructions: Boolean,
    val baseDeliveryFee: Long,
    val freeDelivery: JRestaurantSummary.DeliveryFee?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. Booleans go out as ints, so isOpen = true writes 1.
     * freeDelivery is the only nullable field, and writeParcelable records its null so the reader
     * gets null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(locationName)
        dest.writeString(streetAddress)
        dest.writeParcelable(latLng, flags)
        dest.writeLong(minimumOrderFee)
        // The reader treats any nonzero int as true, so 1 becomes true and 0 becomes false.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (online) 1 else 0)
        dest.writeInt(if (isDelco) 1 else 0)
        dest.writeParcelable(distance, flags)
        dest.writeInt(minimumEstimatedTime)
        dest.writeInt(maximumEstimatedTime)
        dest.writeInt(if (acceptsPickup) 1 else 0)
        dest.writeInt(if (showSpecialInstructions) 1 else 0)
        dest.writeLong(baseDeliveryFee)
        dest.writeParcelable(freeDelivery, flags)
    }

    class Creator : Parcelable.Creator<Restaurant> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Moving or retyping one
         * field here or there shifts every later read. Each !! throws NullPointerException if a
         * required string or parcelable came back null.
         */
        override fun createFromParcel(source: Parcel): Restaurant {
            return Restaurant(
                id = source.readString()!!,
                name = source.readString()!!,
                locationName = source.readString()!!,
                streetAddress = source.readString()!!,
                latLng = source.readParcelable(Restaurant::class.java.classLoader)!!,
                minimumOrderFee = source.readLong(),
                isOpen = source.readInt() != 0,
                online = source.readInt() != 0,
                isDelco = source.readInt() != 0,
                distance = source.readParcelable(Restaurant::class.java.classLoader)!!,
                minimumEstimatedTime = source.readInt(),
                maximumEstimatedTime = source.readInt(),
                acceptsPickup = source.readInt() != 0,
                showSpecialInstructions = source.readInt() != 0,
                baseDeliveryFee = source.readLong(),
                freeDelivery = source.readParcelable(Restaurant::class.java.classLoader)
            )
        }

        /**
         * Returns an array of nulls sized for the platform to fill when unparceling lists.
         */
        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Each !! throws NullPointerException when the server record lacks that field, so a
         * partial record fails here instead of producing an incomplete Restaurant. For example, a
         * location latitude of 43.65 is widened to the Double that LatLng needs.
         * showSpecialInstructions is true only when menuItemSpecialInstructions is non-null.
         */
        @JvmStatic
        fun withSummary(restaurant: JRestaurantWithMenu): Restaurant {
            return Restaurant(
                id = restaurant.id!!,
                name = restaurant.name!!,
                locationName = restaurant.locationName!!,
                streetAddress = restaurant.streetAddress!!,
                latLng = LatLng(
                    restaurant.location.latitude.toDouble(),
                    restaurant.location.longitude.toDouble()
                ),
                freeDelivery = restaurant.freeDelivery.orElse(null) as JRestaurantSummary.DeliveryFee?,
                baseDeliveryFee = restaurant.deliveryFeeDetails.baseDeliveryFee,
                minimumOrderFee = restaurant.orderMinimumInCents,
                isOpen = restaurant.isOpen!!,
                online = restaurant.online!!,
                isDelco = restaurant.isDelco!!,
                distance = restaurant.distance!!,
                minimumEstimatedTime = restaurant.minEstimatedTime!!,
                maximumEstimatedTime = restaurant.maxEstimatedTime!!,
                acceptsPickup = restaurant.acceptsPickup!!,
                showSpecialInstructions = restaurant.menuItemSpecialInstructions != null
            )
        }

        /**
         * Same mapping as the menu variant, except that the summary carries no menu, so
         * showSpecialInstructions is always true.
         */
        @JvmStatic
        fun withSummary(restaurant: JRestaurantSummary): Restaurant {
            return Restaurant(
                id = restaurant.id!!,
                name = restaurant.name!!,
                locationName = restaurant.locationName!!,
                streetAddress = restaurant.streetAddress!!,
                latLng = LatLng(
                    restaurant.location.latitude.toDouble(),
                    restaurant.location.longitude.toDouble()
                ),
                freeDelivery = restaurant.freeDelivery.orElse(null) as JRestaurantSummary.DeliveryFee?,
                baseDeliveryFee = restaurant.deliveryFeeDetails.baseDeliveryFee,
                minimumOrderFee = restaurant.orderMinimumInCents,
                isOpen = restaurant.isOpen!!,
                online = restaurant.online!!,
                isDelco = restaurant.isDelco!!,
                distance = restaurant.distance!!,
                minimumEstimatedTime = restaurant.minEstimatedTime!!,
                maximumEstimatedTime = restaurant.maxEstimatedTime!!,
                acceptsPickup = restaurant.acceptsPickup!!,
                showSpecialInstructions = true
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = Creator()
    }
}
