/*
 * Holds one restaurant's listing data, menu, opening hours, payment and ordering options, and
 * turns that state into at most one warning message for a chosen order type. It also moves the
 * whole object through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel share
 * one fixed field order with no tags, so both must change together. Each nullable primitive,
 * Boolean or nested object is preceded by an int flag, 0 for absent and 1 for present.
 */
package ca.lorsazo.customer.features.restaurants.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import arrow.core.Option

import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.Location
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantType

/**
 * Properties marked override implement the Restaurant interface, and the rest are menu and
 * ordering details specific to this type; any new property must be added to both parcel methods at
 * the same position.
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
    override val distance: Distance?,
    override val fees: List<DeliveryFee>,
    override val logoUrl: String,
    override val cuisines: List<String>,
    override val estimatedTime: Int,
    override val restaurantGroupId: String?,
    override val images: Images,
    override val defaultSort: Float,
    override val defaultSortV2: Float?,
    override val minEstimatedTime: Int,
    override val maxEstimatedTime: Int,
    override val location: Location,
    override val promotionId: String?,
    override val isNew: Boolean,
    override val alcoholLicense: String?,
    override val restaurantType: RestaurantType,
    val hasMenuPhoto: Boolean,
    val opensAt: Long?,
    val timezone: String,
    val menu: Menu,
    val hoursAvailable: List<Hours>,
    val invalidOrderTime: Boolean,
    val acceptsPickup: Boolean,
    val hazardMessage: String?,
    val acceptedPaymentTypes: AcceptedPaymentTypes,
    val menuItemSpecialInstructions: Boolean,
    val acceptsAlcoholStackedOrder: Boolean,
    val restaurantCustomTaxes: List<RestaurantCustomTax>,
    val activeRestaurantOffers: RestaurantFundedOffers?,
    val isFavourite: Boolean?,
    val isRetailMenu: Boolean?,
    val deliveryPackage: String?,
    override val primaryCuisine: String?,
    override val secondaryCuisine: String?
) : Parcelable, Restaurant {

    // The caller passes in every message string, so this method only picks one and never builds
    // text; it returns None when no condition applies.
    fun getCalculatedHazardMessage(
        outsideDeliveryZoneMessage: String,
        restaurantOfflineMessage: String,
        restaurantClosedAtDeliveryPreorderMessage: String,
        restaurantClosedAtPickupPreorderMessage: String,
        restaurantClosedAtDeliveryASAPMessage: String,
        restaurantClosedAtPickupASAPMessage: String,
        restaurantUnavailableForPickupMessage: String,
        orderType: OrderType,
        isAdvanced: Boolean
    ): Option<String> {
        // A delivery order with no delivery fees means the address is outside the delivery zone
        val outsideDeliveryZone =
            orderType == OrderType.DELIVERY && fees.isEmpty()

        // Branches are tried top to bottom and the first match wins, so order sets priority. For
        // example, a delivery order with empty fees at an offline restaurant returns the
        // outside-zone message and never the offline one.
        val message: String? = when {
            outsideDeliveryZone -> outsideDeliveryZoneMessage
            !isOnline -> restaurantOfflineMessage
            // For a closed restaurant and an advanced order, this branch runs before any pickup
            // check, so a preorder gets a closed-preorder message even when pickup is not
            // accepted.
            !isOpen && isAdvanced -> if (orderType == OrderType.DELIVERY)
                restaurantClosedAtDeliveryPreorderMessage
            else
                restaurantClosedAtPickupPreorderMessage
            // This branch catches closed ASAP orders at restaurants without pickup. Delivery gets
            // the closed-delivery message, and any other order type gets the
            // unavailable-for-pickup message.
            !isOpen && !acceptsPickup -> if (orderType == OrderType.DELIVERY)
                restaurantClosedAtDeliveryASAPMessage
            else
                restaurantUnavailableForPickupMessage
            // This branch catches an open restaurant that does not accept pickup when the order is
            // not delivery.
            !acceptsPickup && orderType != OrderType.DELIVERY -> restaurantUnavailableForPickupMessage
            // Here the restaurant accepts pickup, so a closed non-delivery ASAP order gets the
            // closed-at-pickup message.
            !isOpen && orderType != OrderType.DELIVERY -> restaurantClosedAtPickupASAPMessage
            // This branch is reached for a closed delivery ASAP order when acceptsPickup is true,
            // because branch 90 required it to be false.
            !isOpen && orderType == OrderType.DELIVERY -> restaurantClosedAtDeliveryASAPMessage
            // The restaurant's own hazard text is shown only when none of the blocking cases above
            // matched, and only for delivery at a restaurant with isDelco set.
            orderType == OrderType.DELIVERY && isDelco && hazardMessage != null -> hazardMessage
            else -> null
        }

        // A null from the when block becomes None.
        return Option.fromNullable(message)
    }

    // This is true when at least one fee carries a non-null pass, and false for an empty fee list.
    fun hasDeliveryPass(): Boolean {
        return fees.any { it.pass != null }
    }

    // Booleans are written as ints 1 or 0, and the reader turns any non-zero int back into true.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(score)
        parcel.writeString(locationName)
        parcel.writeString(streetName)
        parcel.writeInt(if (isDelco) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(if (isOpen) 1 else 0)
        // Distance may be null here, and the reader accepts null for it without a non-null
        // assertion.
        parcel.writeParcelable(distance, flags)
        // The size goes first so the reader can rebuild the list with List(size) and read exactly
        // that many fees.
        parcel.writeInt(fees.size)
        fees.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(logoUrl)
        parcel.writeStringList(cuisines)
        parcel.writeInt(estimatedTime)
        parcel.writeString(restaurantGroupId)
        parcel.writeParcelable(images, flags)
        parcel.writeFloat(defaultSort)
        // A nullable Float is written as a presence flag and then the value, so 0 alone means null
        // and 1 is followed by the float.
        if (defaultSortV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(defaultSortV2)
        }
        parcel.writeInt(minEstimatedTime)
        parcel.writeInt(maxEstimatedTime)
        parcel.writeParcelable(location, flags)
        parcel.writeString(promotionId)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(alcoholLicense)
        // The enum is stored by its name, so reading it back with valueOf throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(restaurantType.name)
        parcel.writeInt(if (hasMenuPhoto) 1 else 0)
        if (opensAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(opensAt)
        }
        parcel.writeString(timezone)
        // The menu is written inline with no class header, so the reader must call the Menu
        // creator directly instead of readParcelable.
        menu.writeToParcel(parcel, flags)
        parcel.writeInt(hoursAvailable.size)
        hoursAvailable.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (invalidOrderTime) 1 else 0)
        parcel.writeInt(if (acceptsPickup) 1 else 0)
        parcel.writeString(hazardMessage)
        parcel.writeParcelable(acceptedPaymentTypes, flags)
        parcel.writeInt(if (menuItemSpecialInstructions) 1 else 0)
        parcel.writeInt(if (acceptsAlcoholStackedOrder) 1 else 0)
        parcel.writeInt(restaurantCustomTaxes.size)
        // Taxes are also written inline after their count, and they are read back through
        // RestaurantCustomTax.CREATOR.
        restaurantCustomTaxes.forEach { it.writeToParcel(parcel, flags) }
        if (activeRestaurantOffers != null) {
            parcel.writeInt(1)
            activeRestaurantOffers.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A nullable Boolean takes two ints, a flag and then the value: null is written as 0,
        // false as 1,0 and true as 1,1.
        if (isFavourite != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavourite) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isRetailMenu != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRetailMenu) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(deliveryPackage)
        parcel.writeString(primaryCuisine)
        parcel.writeString(secondaryCuisine)
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The Android framework looks up a CREATOR field on Parcelable classes, and naming the
    // companion CREATOR supplies it.
    companion object CREATOR : Parcelable.Creator<RestaurantWithMenu> {
        override fun createFromParcel(parcel: Parcel): RestaurantWithMenu {
            // Reads follow the write order exactly. The non-null assertions throw if a required
            // string or object comes back null, and a single order mismatch shifts every later
            // read.
            return RestaurantWithMenu(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                score = parcel.readInt(),
                locationName = parcel.readString()!!,
                streetName = parcel.readString()!!,
                isDelco = parcel.readInt() != 0,
                isOnline = parcel.readInt() != 0,
                isOpen = parcel.readInt() != 0,
                distance = parcel.readParcelable(RestaurantWithMenu::class.java.classLoader),
                fees = List(parcel.readInt()) { parcel.readParcelable<DeliveryFee>(RestaurantWithMenu::class.java.classLoader)!! },
                logoUrl = parcel.readString()!!,
                cuisines = parcel.createStringArrayList()!!,
                estimatedTime = parcel.readInt(),
                restaurantGroupId = parcel.readString(),
                images = parcel.readParcelable(RestaurantWithMenu::class.java.classLoader)!!,
                defaultSort = parcel.readFloat(),
                defaultSortV2 = if (parcel.readInt() == 0) null else parcel.readFloat(),
                minEstimatedTime = parcel.readInt(),
                maxEstimatedTime = parcel.readInt(),
                location = parcel.readParcelable(RestaurantWithMenu::class.java.classLoader)!!,
                promotionId = parcel.readString(),
                isNew = parcel.readInt() != 0,
                alcoholLicense = parcel.readString(),
                restaurantType = RestaurantType.valueOf(parcel.readString()!!),
                hasMenuPhoto = parcel.readInt() != 0,
                opensAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                timezone = parcel.readString()!!,
                menu = parcelableCreator<Menu>().createFromParcel(parcel),
                hoursAvailable = List(parcel.readInt()) { parcel.readParcelable<Hours>(RestaurantWithMenu::class.java.classLoader)!! },
                invalidOrderTime = parcel.readInt() != 0,
                acceptsPickup = parcel.readInt() != 0,
                hazardMessage = parcel.readString(),
                acceptedPaymentTypes = parcel.readParcelable(RestaurantWithMenu::class.java.classLoader)!!,
                menuItemSpecialInstructions = parcel.readInt() != 0,
                acceptsAlcoholStackedOrder = parcel.readInt() != 0,
                restaurantCustomTaxes = List(parcel.readInt()) { RestaurantCustomTax.CREATOR.createFromParcel(parcel) },
                activeRestaurantOffers = if (parcel.readInt() == 0) null else parcelableCreator<RestaurantFundedOffers>().createFromParcel(parcel),
                isFavourite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isRetailMenu = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                deliveryPackage = parcel.readString(),
                primaryCuisine = parcel.readString(),
                secondaryCuisine = parcel.readString(),
            )
        }

        /**
         * This returns an array of the requested size with every slot set to null, as
         * Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<RestaurantWithMenu?> {
            return arrayOfNulls(size)
        }
    }
}
