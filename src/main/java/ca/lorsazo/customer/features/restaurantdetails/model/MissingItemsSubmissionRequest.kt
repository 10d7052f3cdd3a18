/*
 * Holds a request's ids, type, line items, notes and locale, and makes it Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, because a Parcel
 * stores values by position, not by name.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.features.order.model.OrderIssueItem
import java.util.Locale

data class MissingItemsSubmissionRequest(
    val adjustmentId: String?,
    val customerId: String?,
    val orderId: String,
    val type: String,
    val lineItems: List<OrderIssueItem>,
    val notes: String?,
    val locale: Locale?
) : Parcelable {
    /**
     * Fields are written in declaration order, and lineItems is written as a count followed by
     * each item in place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adjustmentId)
        writeString(customerId)
        writeString(orderId)
        writeString(type)
        writeInt(lineItems.size)
        for (lineItem in lineItems) lineItem.writeToParcel(parcel, flags)
        writeString(notes)
        writeSerializable(locale)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MissingItemsSubmissionRequest> {
        override fun createFromParcel(parcel: Parcel): MissingItemsSubmissionRequest = with(parcel) {
            val adjustmentId = readString()
            val customerId = readString()
            // orderId and type are non-null in the constructor, so a null read here throws
            // NullPointerException rather than building a bad object.
            val orderId = readString()!!
            val type = readString()!!
            val size = readInt()
            // For example, a size of 2 reads two OrderIssueItem records through its CREATOR, which
            // consumes exactly what the matching writes produced.
            val lineItems = ArrayList<OrderIssueItem>(size).apply {
                repeat(size) {
                    add(OrderIssueItem.CREATOR.createFromParcel(parcel))
                }
            }
            val notes = readString()
            // The nullable cast lets a null locale come back as null.
            val locale = readSerializable() as Locale?
            MissingItemsSubmissionRequest(adjustmentId, customerId, orderId, type, lineItems, notes, locale)
        }

        override fun newArray(size: Int): Array<MissingItemsSubmissionRequest?> = arrayOfNulls(size)
    }
}
