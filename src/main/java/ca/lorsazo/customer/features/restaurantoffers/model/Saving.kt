/*
 * A saving identified by a key, with an optional type and an integer amount, that can pass between
 * Android components as a Parcelable and be turned into the payment model's Saving.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.features.payment.model.SavingType

data class Saving(val key: String, val savingType: SavingType?, val amount: Int): Parcelable {
    companion object {
        @Suppress("ParcelCreator")
        @JvmField
        val CREATOR = object: Parcelable.Creator<Saving> {
            override fun newArray(size: Int) = arrayOfNulls<Saving?>(size)

            // Reads in the same order writeToParcel writes: the key, a 0/1 null flag, the type
            // name only when the flag is set, then the amount.
            override fun createFromParcel(parcel: Parcel): Saving = Saving(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no SavingType constant.
                    SavingType.valueOf(parcel.readString()!!)
                },
                parcel.readInt(),
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        val savingType = savingType
        if (savingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(savingType.name)
        }
        dest.writeInt(amount)
    }
}

/**
 * The key is dropped; only the type and amount reach the payment model.
 */
fun Saving.toJava() = ca.lorsazo.customer.features.payment.model.Saving(savingType, amount)
