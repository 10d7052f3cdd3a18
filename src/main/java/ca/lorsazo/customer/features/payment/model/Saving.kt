/*
 * A saving with an optional type and an integer amount. It travels through a Parcel as the type's
 * ordinal followed by the amount, and toKt copies it, together with a key, into the
 * restaurantoffers Saving.
 */
package ca.lorsazo.customer.features.payment.model

import android.os.Parcel
import android.os.Parcelable

data class Saving(
    val type: SavingType?,
    val amount: Int,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Saving> {
        override fun createFromParcel(parcel: Parcel): Saving {
            return Saving(parcel)
        }

        override fun newArray(size: Int): Array<Saving?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes. The ordinal indexes values(), so reordering
     * SavingType constants would change what older parcels decode to.
     */
    constructor(parcel: Parcel) : this(
        SavingType.values()[parcel.readInt()],
        parcel.readInt(),
    )

    fun toKt(key: String): ca.lorsazo.customer.features.restaurantoffers.model.Saving =
        ca.lorsazo.customer.features.restaurantoffers.model.Saving(key, type, amount)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type is written as UNKNOWN's ordinal, so after a round trip a null type comes
        // back as UNKNOWN.
        parcel.writeInt(type?.ordinal ?: SavingType.UNKNOWN.ordinal)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
