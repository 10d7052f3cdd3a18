/*
 * Bundles a restaurant's listing fields with its menu, opening hours, pickup, payment and hazard
 * details, and passes it between Android components as a Parcelable. writeToParcel flattens every
 * field in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two must always change together. Optional values go through
 * writeOption and readOption, lists through typed-list helpers, and nested models write and read
 * their own contents inline.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption

/**
 * The first block of parameters overrides members of Restaurant, and the rest exist only here. As
 * a data class, equals and hashCode compare all of them, including the full menu.
 */
data class RestaurantWithMenu(
    override val id: String,
    override val name: String,
    override val score: Int,
    override val locationName: String,
    override val streetName: String,
    override val isDelco: Boolean,
    override val isOnline: Boolean,
    override val isOpen: Boolean,
    override val distance: Option<Distance>,
    override val fees: List<DeliveryFee>,
    override val logoUrl: String,
    override val cuisines: List<String>,
    override val estimatedTime: Int,
    override val restaurantGroupId: Option<String>,
    override val images: Images,
    override val defaultSort: Float,
    override val minEstimatedTime: Int,
    override val maxEstimatedTime: Int,
    override val location: Location,
    override val promotionId: Option<String>,
    override val isNew: Boolean,

    val hasMenuPhoto: Boolean,
    val opensAt: Option<Long>,
    val timezone: String,
    val menu: Menu,
    val hoursAvailable: List<Hours>,
    val invalidOrderTime: Boolean,
    val acceptsPickup: Boolean,
    val hazardMessage: Option<String>,
    val acceptedPaymentTypes: AcceptedPaymentTypes,
    val menuItemSpecialInstructions: Boolean
) : KParcelable, Restaurant {

    // Reads in the same order as writeToParcel; promotionId and isNew come last.
    constructor(parcel: Parcel) : this(
            id = parcel.readNonNullString(),
            name = parcel.readNonNullString(),
            score = parcel.readInt(),
            locationName = parcel.readNonNullString(),
            streetName = parcel.readNonNullString(),
            isDelco = parcel.readBooleanCompat(),
            isOnline = parcel.readBooleanCompat(),
            isOpen = parcel.readBooleanCompat(),
            distance = parcel.readOption { Distance.CREATOR.createFromParcel(parcel) },
            fees = parcel.readListOf(DeliveryFee.CREATOR),
            logoUrl = parcel.readNonNullString(),
            cuisines = parcel.createStringArrayList()!!,
            estimatedTime = parcel.readInt(),
            restaurantGroupId = parcel.readOption { readNonNullString() },
            images = Images.CREATOR.createFromParcel(parcel),
            defaultSort = parcel.readFloat(),
            minEstimatedTime = parcel.readInt(),
            maxEstimatedTime = parcel.readInt(),
            location = Location.CREATOR.createFromParcel(parcel),
            hasMenuPhoto = parcel.readBooleanCompat(),
            opensAt = parcel.readOption { readLong() },
            timezone = parcel.readNonNullString(),
            menu = Menu.CREATOR.createFromParcel(parcel),
            hoursAvailable = parcel.readListOf(Hours.CREATOR),
            invalidOrderTime = parcel.readBooleanCompat(),
            acceptsPickup = parcel.readBooleanCompat(),
            hazardMessage = parcel.readOption { readNonNullString() },
            acceptedPaymentTypes = AcceptedPaymentTypes.CREATOR.createFromParcel(parcel),
            menuItemSpecialInstructions = parcel.readBooleanCompat(),
            promotionId = parcel.readOption { readNonNullString() },
            isNew = parcel.readBooleanCompat()
    )

    /**
     * The write order here is the wire format. A Parcel carries no field names, so adding,
     * removing or reordering a write without the same change in the constructor shifts every later
     * read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeInt(score)
        writeString(locationName)
        writeString(streetName)
        writeBooleanCompat(isDelco)
        writeBooleanCompat(isOnline)
        writeBooleanCompat(isOpen)
        // Distance writes its own contents inside the option without a class name, which is why
        // the constructor rebuilds it through Distance.CREATOR.
        writeOption(distance) { it.writeToParcel(parcel, flags) }
        // The constructor reads this back with readListOf and DeliveryFee.CREATOR, so that pair
        // must stay matched.
        writeTypedList(fees)
        writeString(logoUrl)
        // Because cuisines is non-null, it is written as a real list, so the constructor's !! on
        // createStringArrayList holds for parcels written here.
        writeStringList(cuisines)
        writeInt(estimatedTime)
        writeOption(restaurantGroupId, Parcel::writeString)
        // Nested objects are written with no presence marker, so each must be read back
        // unconditionally, at this exact point, through its own CREATOR.
        images.writeToParcel(parcel, flags)
        writeFloat(defaultSort)
        writeInt(minEstimatedTime)
        writeInt(maxEstimatedTime)
        location.writeToParcel(parcel, flags)
        writeBooleanCompat(hasMenuPhoto)
        // opensAt is written as a raw long inside the option, and readLong reads it back.
        writeOption(opensAt, Parcel::writeLong)
        writeString(timezone)
        menu.writeToParcel(parcel, flags)
        writeTypedList(hoursAvailable)
        writeBooleanCompat(invalidOrderTime)
        writeBooleanCompat(acceptsPickup)
        writeOption(hazardMessage, Parcel::writeString)
        acceptedPaymentTypes.writeToParcel(parcel, flags)
        writeBooleanCompat(menuItemSpecialInstructions)
        writeOption(promotionId, Parcel::writeString)
        writeBooleanCompat(isNew)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RestaurantWithMenu> {
            override fun createFromParcel(source: Parcel) = RestaurantWithMenu(source)
            // Returns an array of the requested size filled with nulls, which is the behavior the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<RestaurantWithMenu?> = arrayOfNulls(size)
        }
    }
}
