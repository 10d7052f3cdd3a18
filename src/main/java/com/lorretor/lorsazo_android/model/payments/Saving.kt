package com.lorretor.lorsazo_android.model.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * A saving of a given [SavingType] and amount.
 *
 * @property type What type of promo this saving is for.
 * @property amount how much was saved
 */
data class Saving(val type: SavingType?, val amount: Int) : Parcelable {

    // The type is stored as its ordinal; a null type is written as UNKNOWN.
    constructor(parcel: Parcel) : this(SavingType.values()[parcel.readInt()], parcel.readInt())

    /**
     * The map key this saving is stored under travels with it in the converted model.
     */
    fun toKt(key: String): ca.lorsazo.customer.features.restaurantoffers.model.Saving {
        return ca.lorsazo.customer.features.restaurantoffers.model.Saving(
            key,
            type?.let { ca.lorsazo.customer.features.payment.model.SavingType.safeCheck(it.name) },
            amount,
        )
    }

    /**
     * The ints are written in the same order the parcel constructor reads them, type first and
     * then amount. A null type therefore comes back as UNKNOWN, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((type ?: SavingType.UNKNOWN).ordinal)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Saving> {
        override fun createFromParcel(parcel: Parcel): Saving {
            return Saving(parcel)
        }

        override fun newArray(size: Int): Array<Saving?> {
            return arrayOfNulls(size)
        }
    }
}
