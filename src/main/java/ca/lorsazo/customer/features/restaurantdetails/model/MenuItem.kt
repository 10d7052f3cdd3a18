/*
 * Holds one menu entry, priced in cents, with its options, and copies it to and from an Android
 * Parcel by hand. writeToParcel and createFromParcel must handle the same fields in the same
 * order, so a field added to one goes at the same position in the other.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class MenuItem(
    val id: String,
    val name: String,
    val description: String?,
    val centsPrice: Long,
    val available: Boolean,
    val options: List<MenuItemOption> = emptyList(),
    val imageUrl: String?,
    val mediumImageUrl: String?,
    val isPrimary: Boolean,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, treating any nonzero int as true; a null
     * id or name makes the non-null assertion throw.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString(),
                centsPrice = parcel.readLong(),
                available = parcel.readInt() != 0,
                options = List(parcel.readInt()) { parcelableCreator<MenuItemOption>().createFromParcel(parcel) },
                imageUrl = parcel.readString(),
                mediumImageUrl = parcel.readString(),
                isPrimary = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(centsPrice)
        parcel.writeInt(if (available) 1 else 0)

        // The option count precedes the options so the creator knows how many to read
        parcel.writeInt(options.size)
        // Options are written inline, so on reading, imageUrl and the fields after it are reached
        // only once every option's data has been consumed.
        options.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(imageUrl)
        parcel.writeString(mediumImageUrl)
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
