/*
 * A parcelable payment saving made of a key, an optional type and an integer amount. It is written
 * to and read from a Parcel in matching order and can be converted to the payments-model Saving.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import com.lorretor.lorsazo_android.model.payments.SavingType

data class Saving(
    val key: String,
    val savingType: Option<SavingType>,
    val amount: Int
) : KParcelable {

    /**
     * Fields are read in the order writeToParcel writes them: key, then the optional type, then
     * amount.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        // the saving type is stored as its ordinal
        parcel.readOption { SavingType.values()[readInt()] },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Because the type is decoded by ordinal, reordering SavingType constants would misread
        // parcels written under the old order.
        parcel.writeOption(savingType) { writeEnum(it) }
        parcel.writeInt(amount)
    }

    /**
     * The key is dropped, and None becomes null.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.payments.Saving =
        com.lorretor.lorsazo_android.model.payments.Saving(
            savingType.orNull(),
            amount
        )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<Saving> = object : Parcelable.Creator<Saving> {
            override fun createFromParcel(source: Parcel): Saving = Saving(source)

            override fun newArray(size: Int): Array<Saving?> = arrayOfNulls(size)
        }
    }
}
