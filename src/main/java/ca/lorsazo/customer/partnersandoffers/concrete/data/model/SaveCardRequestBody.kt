/*
 * Holds a card token, its masked number and a tokenizer reference id, all nullable. It can be sent
 * as a Moshi JSON request body or passed between Android components as a Parcelable. writeToParcel
 * and CREATOR must handle the three strings in the same order, or the values come back in the
 * wrong fields.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardRequestBody(
    val token: String?,
    val maskedCardNumber: String?,
    val tokenizerReferenceId: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(tokenizerReferenceId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SaveCardRequestBody> =
            object : Parcelable.Creator<SaveCardRequestBody> {
                override fun createFromParcel(parcel: Parcel) =
                    SaveCardRequestBody(
                        token = parcel.readString(),
                        maskedCardNumber = parcel.readString(),
                        tokenizerReferenceId = parcel.readString()
                    )

                // Returns an array of nulls of the given size for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<SaveCardRequestBody?>(size)
            }
    }
}
