/*
 * Holds one restaurant's summary as list data and lets it cross Android component boundaries as a
 * Parcelable. The Parcel constructor rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them, and CREATOR is how the platform reaches that constructor. Optional
 * fields travel as Option or nullable values through matching read and write helpers.
 */
package ca.lorsazo.customer.features.restaurants.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.readBooleanCompat
import ca.lorsazo.customer.core_android.extensions.readListOf
import ca.lorsazo.customer.core_android.extensions.readNonNullString
import ca.lorsazo.customer.core_android.extensions.readNullable
import ca.lorsazo.customer.core_android.extensions.writeBooleanCompat
import ca.lorsazo.customer.core_android.extensions.writeEnum
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeNullable
import ca.lorsazo.customer.core_rx.writeOption
import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.address.model.Location
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.restaurantdetails.model.Images
import ca.lorsazo.customer.shim.ListItem
import com.lorretor.lorsazo_android.model.Searchable

/**
 * isFavourite is the only var, and because this is a data class, changing it also changes equals
 * and hashCode.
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
    override val defaultSortV2: Float?,
    override val images: Images,
    override val restaurantGroupId: Option<String>,
    override val location: Location,
    override val promotionId: Option<String> = None,
    override val isNew: Boolean,
    override val alcoholLicense: Option<String>,
    override val restaurantType: RestaurantType,
    val hasRealImages: Boolean,
    val acceptsPickup: Boolean,
    val menuItemSpecialInstructions: Option<Boolean>,
    var isFavourite: Option<Boolean>
) : KParcelable, Restaurant, Searchable, ListItem {

  // Named arguments are evaluated in the order written, which is the parcel order.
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
      defaultSortV2 = parcel.readNullable { readFloat() },
      images = Images.CREATOR.createFromParcel(parcel),
      restaurantGroupId = parcel.readOption { readNonNullString() },
      location = Location.CREATOR.createFromParcel(parcel),
      promotionId = parcel.readOption { readNonNullString() },
      hasRealImages = parcel.readBooleanCompat(),
      isNew = parcel.readBooleanCompat(),
      alcoholLicense = parcel.readOption { readNonNullString() },
      acceptsPickup = parcel.readBooleanCompat(),
      menuItemSpecialInstructions = parcel.readOption { readBooleanCompat() },
      isFavourite = parcel.readOption { readBooleanCompat() },
      restaurantType = RestaurantType.values()[parcel.readInt()]
  )

  companion object {
    // Exposes CREATOR as a static field, which is where Android's Parcelable machinery looks for
    // it.
    @JvmField
    val CREATOR: Parcelable.Creator<RestaurantSummary> = object : Parcelable.Creator<RestaurantSummary> {
      override fun createFromParcel(source: Parcel): RestaurantSummary = RestaurantSummary(source)

      // Returns a null-filled array of the requested size.
      override fun newArray(size: Int): Array<RestaurantSummary?> = arrayOfNulls(size)
    }
  }

  /**
   * Each write must keep the position of its read in the Parcel constructor; adding, removing or
   * swapping one line shifts every later field, so the reader decodes the wrong values or throws.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(id)
    writeString(name)
    writeString(locationName)
    writeString(streetName)
    writeInt(score)
    writeString(logoUrl)
    writeBooleanCompat(isOpen)
    writeBooleanCompat(isOnline)
    writeBooleanCompat(isDelco)
    // Distance is written with its own writeToParcel and read back through Distance.CREATOR inside
    // readOption.
    writeOption(distance) { it.writeToParcel(this, flags) }
    writeTypedList(fees)
    // The reader applies !! to createStringArrayList(), so writing a list here keeps that
    // assertion from throwing.
    writeStringList(cuisines)
    writeInt(estimatedTime)
    writeInt(minEstimatedTime)
    writeInt(maxEstimatedTime)
    writeFloat(defaultSort)
    // defaultSortV2 is a nullable Float rather than an Option, so it uses the
    // writeNullable/readNullable pair.
    writeNullable(defaultSortV2) { writeFloat(it) }
    images.writeToParcel(this, flags)
    writeOption(restaurantGroupId) { it.let { writeString(it) } }
    location.writeToParcel(this, flags)
    writeOption(promotionId) { it.let { writeString(it) } }
    // hasRealImages is declared near the end of the constructor but sits here, after promotionId
    // and before isNew; the parcel follows read order, not declaration order.
    writeBooleanCompat(hasRealImages)
    writeBooleanCompat(isNew)
    writeOption(alcoholLicense) { it.let { writeString(it) } }
    writeBooleanCompat(acceptsPickup)
    writeOption(menuItemSpecialInstructions) { writeBooleanCompat(it) }
    writeOption(isFavourite) { writeBooleanCompat(it) }
    // The constructor reads this back as an index into RestaurantType.values(), so reordering the
    // enum constants changes which type a parcel restores to.
    writeEnum(restaurantType)
  }

  /**
   * Joins the name with every cuisine, e.g. "Pho Place" with ["Vietnamese", "Soup"] gives ["Pho
   * Place", "Vietnamese", "Soup"].
   */
  override val searchableFields get() = listOf(name) + cuisines
}
