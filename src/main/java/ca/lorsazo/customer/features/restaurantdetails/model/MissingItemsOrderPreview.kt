/*
 * Turns a missing-items order preview into an Android Parcel and back, so it can be carried in
 * bundles and intents. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: two strings, then two nullable ints each behind a presence flag, then line items and
 * taxes, each as a count followed by the items' own parcel form. A field added on one side must be
 * added at the same position on the other.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Total and subtotal may be null, and the parcel format keeps that distinction.
 */
public data class MissingItemsOrderPreview(
    public val adjustmentId: String,
    public val currency: String,
    public val total: Int?,
    public val subtotal: Int?,
    public val lineItems: List<MissingItemsOrderPreviewLineItem>,
    public val taxes: List<MissingItemsOrderPreviewTaxItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(adjustmentId)
        dest.writeString(currency)
        // A 0 or 1 flag comes before the value so that null survives the round trip; for example,
        // total 1250 writes 1 then 1250, while null writes only 0.
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (subtotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subtotal)
        }
        // The size goes first so the reader knows how many items to rebuild with List(size).
        dest.writeInt(lineItems.size)
        lineItems.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(taxes.size)
        taxes.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MissingItemsOrderPreview> =
            object : Parcelable.Creator<MissingItemsOrderPreview> {
                // Reads strictly in write order; the !! on each string relies on writeToParcel
                // having written it as non-null.
                override fun createFromParcel(source: Parcel): MissingItemsOrderPreview =
                    MissingItemsOrderPreview(
                        adjustmentId = source.readString()!!,
                        currency = source.readString()!!,
                        total = if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        subtotal = if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        },
                        lineItems = List(source.readInt()) {
                            MissingItemsOrderPreviewLineItem.CREATOR.createFromParcel(source)
                        },
                        taxes = List(source.readInt()) {
                            MissingItemsOrderPreviewTaxItem.CREATOR.createFromParcel(source)
                        }
                    )

                override fun newArray(size: Int): Array<MissingItemsOrderPreview?> =
                    arrayOfNulls(size)
            }
    }
}
