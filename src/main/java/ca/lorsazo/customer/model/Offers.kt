/*
 * An offer that can be parcelled for Android and turned into the model type in the other package.
 * The Parcel constructor must read fields in the same order that writeToParcel writes them: id,
 * name, discountAmount, then origin. CREATOR lets the framework rebuild instances from a Parcel.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeEnum

data class Offers(

    val id: String,

    val name: String,

    val discountAmount: Long,

    val origin: OffersOrigin

) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readLong(),
        OffersOrigin.values().get(parcel.readInt())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(discountAmount)
        parcel.writeEnum(origin)
    }

    /**
     * The origin is matched by constant name, so each local name must also exist in the other
     * OffersOrigin, or valueOf throws.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.Offers {
        return com.lorretor.lorsazo_android.model.Offers(
            id,
            name,
            discountAmount,
            ca.lorsazo.customer.features.restaurantoffers.model.OffersOrigin.valueOf(origin.name),
            null,
            null
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offers> = object : Parcelable.Creator<Offers> {
            override fun createFromParcel(source: Parcel): Offers = Offers(source)

            override fun newArray(size: Int): Array<Offers?> = arrayOfNulls(size)
        }
    }

}
