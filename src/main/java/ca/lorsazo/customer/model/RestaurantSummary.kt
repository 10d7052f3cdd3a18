/*
 * RestaurantSummary holds one restaurant listing's fields and carries them across an Android
 * Parcel. writeToParcel writes every field in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence, so the two must always change together. Optional fields go
 * through the writeOption and readOption helpers with a lambda for the present value. Nested
 * Distance, Images, Location and DeliveryFee values use their own writeToParcel and CREATOR.
 * Android rebuilds instances through the CREATOR in the companion object.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

/**
 * hasRealImages is the only property that does not override Restaurant, and promotionId defaults
 * to None so callers may leave it out.
 */
data class RestaurantSummary(
    override val id: String,
    override val name: String,
    override val locationName: String,
    override val streetName: String,
    override val score: Int,
    override val logoUrl: String,
    override val isOpen: Boolean,
    override val isOnline: Boolean,
    override val isDelco: Boolean,
    override val distance: Option<Distance>,
    override val fees: List<DeliveryFee>,
    override val cuisines: List<String>,
    override val estimatedTime: Int,
    override val minEstimatedTime: Int,
    override val maxEstimatedTime: Int,
    override val defaultSort: Float,
    override val images: Images,
    override val restaurantGroupId: Option<String>,
    override val location: Location,
    override val promotionId: Option<String> = None,
    override val isNew: Boolean,
    val hasRealImages: Boolean
) : Restaurant, KParcelable {

    // Read order must mirror writeToParcel: hasRealImages is written before isNew
    constructor(parcel: Parcel) : this(
        id = parcel.readNonNullString(),
        name = parcel.readNonNullString(),
        locationName = parcel.readNonNullString(),
        streetName = parcel.readNonNullString(),
        score = parcel.readInt(),
        logoUrl = parcel.readNonNullString(),
        isOpen = parcel.readBooleanCompat(),
        isOnline = parcel.readBooleanCompat(),
        isDelco = parcel.readBooleanCompat(),
        distance = parcel.readOption { Distance.CREATOR.createFromParcel(this) },
        fees = parcel.readListOf(DeliveryFee.CREATOR),
        cuisines = parcel.createStringArrayList()!!,
        estimatedTime = parcel.readInt(),
        minEstimatedTime = parcel.readInt(),
        maxEstimatedTime = parcel.readInt(),
        defaultSort = parcel.readFloat(),
        images = Images.CREATOR.createFromParcel(parcel),
        restaurantGroupId = parcel.readOption { readNonNullString() },
        location = Location.CREATOR.createFromParcel(parcel),
        promotionId = parcel.readOption { readNonNullString() },
        hasRealImages = parcel.readBooleanCompat(),
        isNew = parcel.readBooleanCompat()
    )

    /**
     * The flags argument is passed on unchanged to the nested distance, images and location
     * writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(locationName)
        parcel.writeString(streetName)
        parcel.writeInt(score)
        parcel.writeString(logoUrl)
        parcel.writeBooleanCompat(isOpen)
        parcel.writeBooleanCompat(isOnline)
        parcel.writeBooleanCompat(isDelco)
        parcel.writeOption(distance) { it.writeToParcel(this, flags) }
        // The constructor reads this list back with readListOf and DeliveryFee.CREATOR.
        parcel.writeTypedList(fees)
        // The constructor reads this back with createStringArrayList and a non-null assertion, so
        // the entry must always be a written list.
        parcel.writeStringList(cuisines)
        parcel.writeInt(estimatedTime)
        parcel.writeInt(minEstimatedTime)
        parcel.writeInt(maxEstimatedTime)
        parcel.writeFloat(defaultSort)
        // Images and location are written with no option wrapper, because the constructor always
        // reads them directly with their CREATOR.
        images.writeToParcel(parcel, flags)
        parcel.writeOption(restaurantGroupId) { writeString(it) }
        location.writeToParcel(parcel, flags)
        parcel.writeOption(promotionId) { writeString(it) }
        // Both values are booleans, so swapping these two writes without swapping the reads would
        // silently exchange hasRealImages and isNew.
        parcel.writeBooleanCompat(hasRealImages)
        parcel.writeBooleanCompat(isNew)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is what Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantSummary> = object : Parcelable.Creator<RestaurantSummary> {
            // Delegates to the secondary constructor, which reads the fields in write order.
            override fun createFromParcel(source: Parcel): RestaurantSummary = RestaurantSummary(source)

            // Returns an array of the requested size in which every slot is null.
            override fun newArray(size: Int): Array<RestaurantSummary?> = arrayOfNulls(size)
        }
    }
}
