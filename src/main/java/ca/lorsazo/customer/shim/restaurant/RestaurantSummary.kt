/*
 * Holds one restaurant's listing data and converts it to and from an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back by position in
 * that same order, so any added, removed or reordered property needs the same change in both
 * places. Nullable numbers, Booleans and distance carry a leading 1/0 presence int, while nullable
 * strings rely on Parcel's own null handling for strings.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.core_android.extras.Searchable
import ca.lorsazo.customer.shim.ListItem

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
    override val distance: Distance?,
    override val fees: List<DeliveryFee>,
    override val cuisines: List<String>,
    override val estimatedTime: Int,
    override val minEstimatedTime: Int,
    override val maxEstimatedTime: Int,
    override val defaultSort: Float,
    override val defaultSortV2: Float?,
    override val images: Images,
    override val restaurantGroupId: String?,
    override val location: Location,
    override val promotionId: String? = null,
    override val isNew: Boolean,
    override val alcoholLicense: String?,
    override val restaurantType: RestaurantType,

    val hasRealImages: Boolean,
    val acceptsPickup: Boolean,
    val menuItemSpecialInstructions: Boolean?,
    var isFavourite: Boolean?,
    val isRetailMenu: Boolean,
    val deliveryPackage: String?,
    override val primaryCuisine: String?,
    override val secondaryCuisine: String?,
) : Restaurant, Parcelable, Searchable, ListItem {

    /**
     * Search matches every cuisine plus the name; for example, cuisines ["Thai","Sushi"] and name
     * "Koi" give ["Thai","Sushi","Koi"].
     */
    override val searchableFields: List<String>
        get() = cuisines + listOf(name)

    class Creator : Parcelable.Creator<RestaurantSummary> {
        override fun createFromParcel(source: Parcel): RestaurantSummary {
            // Constructor arguments are positional and must follow the write order exactly. Each
            // readString()!! throws a NullPointerException if a null was written for that slot.
            return RestaurantSummary(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() != 0) Distance.CREATOR.createFromParcel(source) else null,
                List(source.readInt()) { DeliveryFee.CREATOR.createFromParcel(source) },
                source.createStringArrayList()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readFloat(),
                if (source.readInt() != 0) source.readFloat() else null,
                Images.CREATOR.createFromParcel(source),
                source.readString(),
                Location.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                RestaurantType.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
            )
        }

        // Gives the platform a null-filled array of the requested size to fill with rebuilt
        // instances.
        override fun newArray(size: Int): Array<RestaurantSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(locationName)
        dest.writeString(streetName)
        dest.writeInt(score)
        dest.writeString(logoUrl)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (isOnline) 1 else 0)
        dest.writeInt(if (isDelco) 1 else 0)
        // Nullable values are preceded by a presence flag
        if (distance != null) {
            dest.writeInt(1)
            distance.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The fee count goes first so the reader's List(size) builds exactly that many fees before
        // moving on.
        dest.writeInt(fees.size)
        fees.forEach { it.writeToParcel(dest, flags) }
        // The reader gets these strings back with createStringArrayList.
        dest.writeStringList(cuisines)
        dest.writeInt(estimatedTime)
        dest.writeInt(minEstimatedTime)
        dest.writeInt(maxEstimatedTime)
        dest.writeFloat(defaultSort)
        if (defaultSortV2 != null) {
            dest.writeInt(1)
            dest.writeFloat(defaultSortV2)
        } else {
            dest.writeInt(0)
        }
        // Images and location are non-null, so they get no presence flag and the reader always
        // calls their creators.
        images.writeToParcel(dest, flags)
        dest.writeString(restaurantGroupId)
        location.writeToParcel(dest, flags)
        dest.writeString(promotionId)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(alcoholLicense)
        // The enum is stored by its name; RestaurantType.valueOf throws IllegalArgumentException
        // on read if the name is not one of its constants.
        dest.writeString(restaurantType.name)
        dest.writeInt(if (hasRealImages) 1 else 0)
        dest.writeInt(if (acceptsPickup) 1 else 0)
        // A nullable Boolean takes up to two ints, a presence flag and then the value: null gives
        // 0, true gives 1,1 and false gives 1,0.
        if (menuItemSpecialInstructions != null) {
            dest.writeInt(1)
            dest.writeInt(if (menuItemSpecialInstructions) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (isFavourite != null) {
            dest.writeInt(1)
            // isFavourite is a var, so the compiler cannot smart-cast it after the null check, and
            // !! is needed.
            dest.writeInt(if (isFavourite!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isRetailMenu) 1 else 0)
        dest.writeString(deliveryPackage)
        dest.writeString(primaryCuisine)
        dest.writeString(secondaryCuisine)
    }

    /**
     * A return of 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantSummary> = Creator()
    }
}
