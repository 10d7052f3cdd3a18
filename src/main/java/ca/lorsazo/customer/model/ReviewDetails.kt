/*
 * Bundles a review's score, its optional written text and a map of tags to descriptions, and
 * flattens it into an Android Parcel. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: score, then the optional text, then the map. CREATOR sends
 * unparcelling to that constructor.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.readParcelableStringMap
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.extras.extensions.writeParcelableStringMap

data class ReviewDetails(
    val score: ReviewScore,
    val customerReview: Option<String>,
    val tagsWithDescription: Map<String, String>
) : KParcelable {

    constructor(parcel: Parcel) : this(
        enumValues<ReviewScore>()[parcel.readInt()],
        parcel.readOption { parcel.readNonNullString() },
        parcel.readParcelableStringMap()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeEnum(score)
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
