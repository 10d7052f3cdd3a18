/*
 * Carries a saved payment card as plain strings, converts it into the payment module's CreditCard,
 * and makes it Parcelable by hand. toKt parses cardType and currency through their fromString
 * functions before building the CreditCard. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package ca.lorsazo.customer.features.profile.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.core_android.formatters.currency.Currency
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.payment.api.model.CreditCardType

class UserCreditCard(
    val cardId: String,
    val validated: Boolean,
    val createdTime: Long,
    val token: String,
    val currency: String,
    val maskedNumber: String,
    val cardType: String,
    val cvv: String?,
    val bin: String?,
) :
    Parcelable {

    fun toKt(): CreditCard {
        val creditCardType = CreditCardType.fromString(cardType)
        val mappedCurrency = Currency.fromString(currency)
        return CreditCard(
            cardId,
            token,
            creditCardType,
            mappedCurrency,
            maskedNumber,
            validated,
            createdTime,
            bin = bin,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardId)
        // The Boolean is written as 1 or 0, and createFromParcel treats any non-zero Int as true.
        writeInt(if (validated) 1 else 0)
        writeLong(createdTime)
        writeString(token)
        writeString(currency)
        writeString(maskedNumber)
        writeString(cardType)
        // cvv and bin may be null, and readString returns them as null in createFromParcel.
        writeString(cvv)
        writeString(bin)
    }

    companion object CREATOR : Parcelable.Creator<UserCreditCard> {
        /**
         * Each !! assumes a non-null string at that position, which writeToParcel provides for the
         * non-null properties; a mismatched field order or a parcel written elsewhere would throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UserCreditCard {
            return UserCreditCard(
                cardId = parcel.readString()!!,
                validated = parcel.readInt() != 0,
                createdTime = parcel.readLong(),
                token = parcel.readString()!!,
                currency = parcel.readString()!!,
                maskedNumber = parcel.readString()!!,
                cardType = parcel.readString()!!,
                cvv = parcel.readString(),
                bin = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserCreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
