/*
 * Holds a review's score, optional text and tag descriptions, and makes it Parcelable;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.readNonNullString
import ca.lorsazo.customer.core_android.extensions.readParcelableStringMap
import ca.lorsazo.customer.core_android.extensions.writeEnum
import ca.lorsazo.customer.core_android.extensions.writeParcelableStringMap
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption

data class ReviewDetails(
    val score: ReviewScore,
    val customerReview: Option<String>,
    val tagsWithDescription: Map<String, String>
) : KParcelable {

    // Reads the fields back in the order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        ReviewScore.values()[parcel.readInt()],
        parcel.readOption { parcel.readNonNullString() },
        parcel.readParcelableStringMap()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor reads this back as an index into ReviewScore.values(), so reordering the
        // enum constants changes how stored scores decode.
        parcel.writeEnum(score)
        // Paired with readOption on the read side, which uses readNonNullString for the present
        // case.
        parcel.writeOption(customerReview) { parcel.writeString(it) }
        parcel.writeParcelableStringMap(tagsWithDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewDetails> = object : Parcelable.Creator<ReviewDetails> {
            override fun createFromParcel(source: Parcel): ReviewDetails = ReviewDetails(source)

            override fun newArray(size: Int): Array<ReviewDetails?> = arrayOfNulls(size)
        }
    }
}
