/*
 * Carries a customer id and that customer's saved credit cards through a Parcel. writeToParcel
 * stores the id and then the card list, the Parcel constructor reads them back in that same order,
 * and CREATOR builds new instances through that constructor.
 */
package ca.lorsazo.customer.view

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.model.CreditCard

data class SavedCreditCardsParams(
    val customerId: String,
    val creditCards: List<CreditCard>
) : KParcelable {
    /**
     * Reads must follow the write order in writeToParcel: the id string first, then the typed card
     * list.
     */
    constructor(parcel: Parcel) : this(
        customerId = parcel.readNonNullString(),
        creditCards = parcel.readListOf(CreditCard.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeTypedList(creditCards)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCreditCardsParams> =
            object : Parcelable.Creator<SavedCreditCardsParams> {
                override fun createFromParcel(source: Parcel) = SavedCreditCardsParams(source)
                override fun newArray(size: Int): Array<SavedCreditCardsParams?> =
                    arrayOfNulls(size)
            }
    }
}
