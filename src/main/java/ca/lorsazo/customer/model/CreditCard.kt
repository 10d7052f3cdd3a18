/*
 * Holds one saved card and lets it pass between Android components as a Parcelable. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them. On the read side,
 * each enum's stored int is treated as an index into values(), so reordering the CreditCardType or
 * Currency constants changes what parceled data means. toJava turns the card into a
 * CreditCardUser.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.features.payment.model.CreditCardType
import ca.lorsazo.customer.features.payment.model.Currency
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeEnum

import com.lorretor.lorsazo_android.model.CreditCardUser

data class CreditCard(
    val id: String,
    val token: String,
    val type: CreditCardType,
    val currency: Currency,
    val maskedNumber: String,
    val isValidated: Boolean,
    val createdTime: Long
) : KParcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
            // Delegates to the secondary constructor, which reads the Parcel in field order.
            override fun createFromParcel(source: Parcel): CreditCard = CreditCard(source)

            override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
        }
    }

    /**
     * An int outside the range of values() throws ArrayIndexOutOfBoundsException here.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readNonNullString(),
        token = parcel.readNonNullString(),
        type = CreditCardType.values()[parcel.readInt()],
        currency = Currency.values()[parcel.readInt()],
        maskedNumber = parcel.readNonNullString(),
        isValidated = parcel.readBooleanCompat(),
        createdTime = parcel.readLong()
    )

    /**
     * This write order defines the parcel layout that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
        parcel.writeEnum(type)
        parcel.writeEnum(currency)
        parcel.writeString(maskedNumber)
        parcel.writeBooleanCompat(isValidated)
        parcel.writeLong(createdTime)
    }

    /**
     * The arguments are positional. createdTime becomes decimal text, so 42L becomes "42", and the
     * enums are passed by name.
     */
    fun toJava(): CreditCardUser = CreditCardUser(
        id,
        isValidated,
        createdTime.toString(),
        token,
        currency.name,
        maskedNumber,
        type.name
    )
}
