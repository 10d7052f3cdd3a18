/*
 * Describes one affected line item of an order issue, read from JSON through its Moshi adapter and
 * passed between Android components as a Parcelable whose Creator reads fields back in the order
 * writeToParcel writes them.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIssueItem(
    val lineItemId: String,
    val quantity: Int,
    val optionGroup: String?,
    val optionItem: String?,
    val type: String,
    val notes: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lineItemId)
        out.writeInt(quantity)
        out.writeString(optionGroup)
        out.writeString(optionItem)
        out.writeString(type)
        out.writeString(notes)
    }

    class Creator : Parcelable.Creator<OrderIssueItem> {

        /**
         * Only lineItemId and type are asserted non-null with !!, so a null there throws
         * NullPointerException; the three nullable fields carry null through as writeString wrote
         * it.
         */
        override fun createFromParcel(parcel: Parcel) =
            OrderIssueItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<OrderIssueItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderIssueItem> = Creator()
    }
}
