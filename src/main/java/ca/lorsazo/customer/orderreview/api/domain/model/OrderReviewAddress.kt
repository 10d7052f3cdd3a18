/*
 * Holds a contact address with its country as a Parcelable. All seven fields are written as
 * strings, with the country written by its enum name. CREATOR rebuilds the object by reading the
 * strings back in the same positional order.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderReviewAddress(
        val address: String,
        val city: String,
        val province: String,
        val phone: String,
        val taxZoneId: String,
        val country: OrderReviewCountry,
        val email: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(phone)
        parcel.writeString(taxZoneId)
        // The country is stored by name, e.g. "USA", and rebuilt with valueOf. That call throws on
        // an unknown name instead of falling back the way safeLookup does.
        parcel.writeString(country.name)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewAddress> = object : Parcelable.Creator<OrderReviewAddress> {
            // These seven positional reads must match the seven writes above in order.
            override fun createFromParcel(parcel: Parcel) = OrderReviewAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OrderReviewCountry.valueOf(parcel.readString()!!),
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderReviewAddress>(size)
        }
    }
}
