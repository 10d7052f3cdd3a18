/*
 * Carries one card's display and tokenization fields between Android components by writing them to
 * a Parcel and reading them back in the same fixed order. isSelected and isDisabled are declared
 * in the class body, so they are not parcelled and a restored card starts with both false; they
 * are also left out of equals, hashCode and copy.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import android.os.Parcel
import android.os.Parcelable

data class EligibleCard(
    val logoDrawableId: Int,
    val cardId: String,
    val cardType: String?,
    val bin: String,
    val maskedCardNumber: String?,
    val fingerprint: String?,
    val tenantId: String?,
    val token: String?,
    val tokenizerReferenceId: String?
) : Parcelable {

    var isSelected: Boolean = false
    var isDisabled: Boolean = false
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, because Parcel values
     * are read back by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(logoDrawableId)
        parcel.writeString(cardId)
        parcel.writeString(cardType)
        parcel.writeString(bin)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(fingerprint)
        parcel.writeString(tenantId)
        parcel.writeString(token)
        parcel.writeString(tokenizerReferenceId)
    }

    companion object CREATOR : Parcelable.Creator<EligibleCard> {
        override fun createFromParcel(parcel: Parcel): EligibleCard {
            // cardId and bin are read with !!, so a parcel holding null at either position throws
            // NullPointerException instead of building a card.
            return EligibleCard(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EligibleCard?> {
            return arrayOfNulls(size)
        }
    }
}
