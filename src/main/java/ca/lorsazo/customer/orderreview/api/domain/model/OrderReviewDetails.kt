/*
 * Parcels a review score, optional review text and a tag map. The score travels as its enum name,
 * and the map travels as a count followed by alternating key and value strings, in the same order
 * on both sides.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderReviewDetails(
    val score: OrderReviewScore,
    val customerReview: String?,
    val tagsWithDescription: Map<String, String>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewDetails> = Creator()
    }

    class Creator : Parcelable.Creator<OrderReviewDetails> {
        override fun createFromParcel(source: Parcel): OrderReviewDetails = OrderReviewDetails(
            score = OrderReviewScore.valueOf(source.readString()!!),
            customerReview = source.readString(),
            tagsWithDescription = source.readInt().let { size ->
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // The key is read before the value, matching writeToParcel; for example, a
                    // size of 2 reads k1, v1, k2, v2.
                    map.put(source.readString(), source.readString())
                }
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            },
        )

        override fun newArray(size: Int): Array<OrderReviewDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(score.name)
        dest.writeString(customerReview)
        // The count goes first so the reader knows how many pairs follow, and an empty map writes
        // only 0.
        dest.writeInt(tagsWithDescription.size)
        tagsWithDescription.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
