/*
 * Parcelable carrier for a menu item's id, name, optional image URL and photo type, buildable from
 * GroceriesMenuParams; writeToParcel and CREATOR must keep the same field order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams

data class MenuParams(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val photoType: GoogleTagManager.ItemPhoto,
) : Parcelable {

    /**
     * Only the presence of photoType is used: any non-null value maps to PRIMARY and null maps to
     * NONE.
     */
    constructor(itemParams: GroceriesMenuParams): this(
        id = itemParams.id,
        name = itemParams.name,
        imageUrl = itemParams.imageUrl,
        photoType = itemParams.photoType?.let { GoogleTagManager.ItemPhoto.PRIMARY } ?: GoogleTagManager.ItemPhoto.NONE,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(imageUrl)
            // The enum travels by name, and createFromParcel restores it with valueOf.
            writeString(photoType.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MenuParams> {
        /**
         * id, name and the photo-type name must be non-null or !! throws, and a name matching no
         * ItemPhoto constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): MenuParams = MenuParams(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            imageUrl = parcel.readString(),
            photoType = parcel.readString()!!.let { GoogleTagManager.ItemPhoto.valueOf(it) },
        )

        override fun newArray(size: Int): Array<MenuParams?> = arrayOfNulls(size)
    }
}
