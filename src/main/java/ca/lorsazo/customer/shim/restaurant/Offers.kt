/*
 * Holds one offer with its id, name, discount amount, origin and optional type and points, and
 * writes it to a parcel or converts it to the Offers class in the offer package. Each nullable
 * field is stored behind a 0 or 1 int flag so the reader knows whether a value follows.
 */
package ca.lorsazo.customer.shim.restaurant

import android.os.Parcel
import android.os.Parcelable

data class Offers(
    val id: String,
    val name: String,
    val discountAmount: Long,
    val origin: OffersOrigin,
    val offerType: OfferType?,
    val points: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        OffersOrigin.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else OfferType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    fun toJava(): ca.lorsazo.customer.shim.offer.Offers {
        return ca.lorsazo.customer.shim.offer.Offers(
            id, name, discountAmount, origin, offerType, points
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(discountAmount)
        parcel.writeString(origin.name)
        // For example, a null offerType writes only 0, and the constructor then reads no string
        // for it.
        if (offerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(offerType!!.name)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
            return Offers(parcel)
        }

        override fun newArray(size: Int): Array<Offers?> {
            return arrayOfNulls(size)
        }
    }
}
