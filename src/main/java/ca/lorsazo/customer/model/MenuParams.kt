/*
 * Passes a menu's id, name, optional image URL and photo type between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * name, image URL, photo type. The photo type comes back by indexing ItemPhoto.values() with an
 * int, so reading depends on the enum keeping the same order between write and read.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager

data class MenuParams(
    val id: String,
    val name: String,
    val imageUrl: Option<String> = None,
    val photoType: GoogleTagManager.ItemPhoto
) : KParcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readNonNullString(),
        name = parcel.readNonNullString(),
        imageUrl = parcel.readOption { readNonNullString() },
        // The photo type is stored by its ordinal
        photoType = GoogleTagManager.ItemPhoto.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeOption(imageUrl) { writeString(it) }
            // On read this int indexes ItemPhoto.values(), so an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            writeEnum(photoType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuParams> = object : Parcelable.Creator<MenuParams> {
            override fun createFromParcel(source: Parcel): MenuParams {
                return MenuParams(source)
            }

            override fun newArray(size: Int): Array<MenuParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
