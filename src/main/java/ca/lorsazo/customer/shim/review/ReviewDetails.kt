/*
 * Holds one submitted review (a score, optional review text and a map of tags to descriptions) and
 * moves it through an Android Parcel. writeToParcel writes the score's enum name, then the review
 * text, then the tag count followed by alternating key and value strings. Creator.createFromParcel
 * reads the values back in exactly that order, so any change to one side must be mirrored in the
 * other.
 */
package ca.lorsazo.customer.shim.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewDetails(
    val score: ReviewScore,
    val customerReview: String?,
    val tagsWithDescription: Map<String, String>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ReviewDetails> {

        override fun createFromParcel(parcel: Parcel): ReviewDetails {
            // The score is rebuilt with ReviewScore.valueOf, so a written name that is not a
            // ReviewScore constant makes this throw rather than fall back.
            return ReviewDetails(
                score = ReviewScore.valueOf(parcel.readString()!!),
                customerReview = parcel.readString(),
                tagsWithDescription = parcel.readInt().let { count ->
                    (0 until count).associate {
                        // Each iteration consumes two strings, so a count of 2 reads key1, value1,
                        // key2, value2.
                        parcel.readString() to parcel.readString()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReviewDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score.name)
        parcel.writeString(customerReview)
        // The count goes first so the reader knows how many key/value pairs follow.
        parcel.writeInt(tagsWithDescription.count())
        tagsWithDescription.forEach { (t, u) ->
            parcel.writeString(t)
            parcel.writeString(u)
        }
    }
}
