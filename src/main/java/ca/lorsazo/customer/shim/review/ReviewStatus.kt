/*
 * Holds the courier and restaurant tag catalogs and, for each side, the optional review details
 * already submitted. Derived properties read those details, turning absence into None, an empty
 * string or false. Parcelling writes the four tag maps, each prefixed by its entry count. It then
 * writes the optional prompt map and the two optional ReviewDetails, each behind a 0/1 presence
 * flag. Creator.createFromParcel must read these in the same order.
 */
package ca.lorsazo.customer.shim.review

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extensions.capitalizeWords

data class ReviewStatus(
    val courierTags: Map<String, List<String>>,
    val restaurantTags: Map<String, List<String>>,

    val courierTagResources: Map<String, String>,
    val restaurantTagResources: Map<String, String>,
    val restaurantTagCommentPrompts: Map<String, String>?,
    val restaurantSubmittedReviewDetails: ReviewDetails?,
    val courierSubmittedReviewDetails: ReviewDetails?,
) : Parcelable {

    /**
     * toOption gives None both when no courier details exist and when the details carry no review
     * text.
     */
    val courierCustomerReview: Option<String>
        get() = courierSubmittedReviewDetails?.customerReview.toOption()

    /**
     * Empty when nothing was submitted; otherwise the score's enum name passed through
     * capitalizeWords.
     */
    val courierFormattedName: String
        get() = courierSubmittedReviewDetails?.score?.name?.capitalizeWords() ?: ""

    /**
     * True whenever details are present, whatever their contents.
     */
    val courierSubmittedReview: Boolean
        get() = courierSubmittedReviewDetails.isDefined()

    /**
     * None only when no courier details exist; a present map is wrapped as it stands.
     */
    val courierTagsWithDescription: Option<Map<String, String>?> get() = courierSubmittedReviewDetails?.tagsWithDescription.toOption()

    val restaurantCustomerReview: Option<String>
        get() = restaurantSubmittedReviewDetails?.customerReview.toOption()

    val restaurantFormattedName: String
        get() = restaurantSubmittedReviewDetails?.score?.name?.capitalizeWords() ?: ""

    val restaurantSubmittedReview: Boolean
        get() = restaurantSubmittedReviewDetails.isDefined()

    val restaurantTagsWithDescription: Option<Map<String, String>?> get() = restaurantSubmittedReviewDetails?.tagsWithDescription.toOption()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewStatus> = Creator()
    }

    class Creator : Parcelable.Creator<ReviewStatus> {

        override fun createFromParcel(parcel: Parcel): ReviewStatus {
            return ReviewStatus(
                courierTags = parcel.readInt().let { count ->
                    (0 until count).associate {
                        // The list was written with writeStringList, so createStringArrayList
                        // reads it back as one unit after its key.
                        parcel.readString() to parcel.createStringArrayList()
                    } as Map<String, List<String>>
                },
                restaurantTags = parcel.readInt().let { count ->
                    (0 until count).associate {
                        parcel.readString() to parcel.createStringArrayList()
                    } as Map<String, List<String>>
                },
                courierTagResources = parcel.readInt().let { count ->
                    (0 until count).associate {
                        parcel.readString() to parcel.readString()
                    }
                },
                restaurantTagResources = parcel.readInt().let { count ->
                    (0 until count).associate {
                        parcel.readString() to parcel.readString()
                    }
                },
                restaurantTagCommentPrompts = parcel.readInt().takeIf { 0 != it }?.let {
                    parcel.readInt().let { count ->
                        (0 until count).associate {
                            parcel.readString() to parcel.readString()
                        }
                    }
                },
                restaurantSubmittedReviewDetails = parcel
                    .takeIf { 0 != it.readInt() }
                    ?.let { ReviewDetails.CREATOR.createFromParcel(it) },
                courierSubmittedReviewDetails = parcel
                    .takeIf { 0 != it.readInt() }
                    ?.let { ReviewDetails.CREATOR.createFromParcel(it) },
            )
        }

        override fun newArray(size: Int): Array<ReviewStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is courier tags, restaurant tags, courier resources, restaurant resources,
        // prompts, restaurant details, courier details. createFromParcel depends on this exact
        // sequence.
        parcel.writeInt(courierTags.count())
        courierTags.forEach { (t, u) ->
            parcel.writeString(t)
            parcel.writeStringList(u)
        }
        parcel.writeInt(restaurantTags.count())
        restaurantTags.forEach { (t, u) ->
            parcel.writeString(t)
            parcel.writeStringList(u)
        }
        parcel.writeInt(courierTagResources.count())
        courierTagResources.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeInt(restaurantTagResources.count())
        restaurantTagResources.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }

        // The flag separates null from empty: null writes just 0, while an empty map writes 1 then
        // 0.
        if (restaurantTagCommentPrompts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restaurantTagCommentPrompts.count())
            restaurantTagCommentPrompts.forEach { (t, u) ->
                parcel.writeString(t)
                parcel.writeString(u)
            }
        }

        if (restaurantSubmittedReviewDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested details are written inline right after their flag, with the same parcel
            // and flags, and ReviewDetails.CREATOR reads them back in place.
            restaurantSubmittedReviewDetails.writeToParcel(parcel, flags)
        }

        if (courierSubmittedReviewDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            courierSubmittedReviewDetails.writeToParcel(parcel, flags)
        }
    }
}
