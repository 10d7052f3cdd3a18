/*
 * Holds an offer's name and optional description and moves it across Android Parcels; the Parcel
 * constructor, writeToParcel and CREATOR form one round trip, so the read order must mirror the
 * write order.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeOption

data class MarketingTileOffer(
        val name: String,
        val description: Option<String>) : KParcelable {

    /**
     * Reads name, then description, in the same order writeToParcel writes them; changing the
     * order on one side only would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readOption { readNonNullString() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeOption(description, Parcel::writeString)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketingTileOffer> = object : Parcelable.Creator<MarketingTileOffer> {

            override fun createFromParcel(source: Parcel) = MarketingTileOffer(source)

            override fun newArray(size: Int): Array<MarketingTileOffer?> = arrayOfNulls(size)
        }
    }
}
