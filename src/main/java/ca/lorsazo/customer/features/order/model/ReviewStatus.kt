/*
 * Holds the order's courier and restaurant review tags, their resources and comment prompts, plus
 * any review details already submitted, and carries them across Android parcels. The parcel
 * constructor reads fields in the same order that writeToParcel writes them, and Option fields are
 * wrapped by readOption and writeOption. Derived properties unwrap the submitted details and fall
 * back to None, an empty string or false when nothing was submitted.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extensions.KParcelable
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.core_android.extensions.readParcelableListMap
import ca.lorsazo.customer.core_android.extensions.readParcelableStringMap
import ca.lorsazo.customer.core_android.extensions.writeParcelableListMap
import ca.lorsazo.customer.core_android.extensions.writeParcelableStringMap
import ca.lorsazo.customer.core_rx.readOption
import ca.lorsazo.customer.core_rx.writeOption

data class ReviewStatus(
    val courierTags: Map<String, List<String>>,
    val restaurantTags: Map<String, List<String>>,
    val courierTagResources: Map<String, String>,
    val restaurantTagResources: Map<String, String>,
    val restaurantTagCommentPrompts: Option<Map<String, String>>,
    val restaurantSubmittedReviewDetails: Option<ReviewDetails>,
    val courierSubmittedReviewDetails: Option<ReviewDetails>
) : KParcelable {
    /**
     * Reads must follow the exact write order in writeToParcel; swapping any two reads would
     * misalign every field after them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelableListMap(),
        parcel.readParcelableListMap(),
        parcel.readParcelableStringMap(),
        parcel.readParcelableStringMap(),
        parcel.readOption { parcel.readParcelableStringMap() },
        parcel.readOption { ReviewDetails.CREATOR.createFromParcel(parcel) },
        parcel.readOption { ReviewDetails.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Both Option-valued details delegate to ReviewDetails' own writeToParcel with the same flags,
     * matching the CREATOR read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelableListMap(courierTags)
        writeParcelableListMap(restaurantTags)
        writeParcelableStringMap(courierTagResources)
        writeParcelableStringMap(restaurantTagResources)
        writeOption(restaurantTagCommentPrompts) { parcel.writeParcelableStringMap(it) }
        writeOption(restaurantSubmittedReviewDetails) { it.writeToParcel(this, flags) }
        writeOption(courierSubmittedReviewDetails) { it.writeToParcel(this, flags) }
    }

    /**
     * None either when no restaurant review was submitted or when its tagsWithDescription is null.
     */
    val restaurantTagsWithDescription: Option<Map<String, String>>
        get() = restaurantSubmittedReviewDetails.orNull()?.tagsWithDescription.toOption()

    val courierTagsWithDescription: Option<Map<String, String>>
        get() = courierSubmittedReviewDetails.orNull()?.tagsWithDescription.toOption()

    /**
     * Uses the score's name passed through capitalizeWords; an unsubmitted review or missing score
     * yields an empty string.
     */
    val restaurantFormattedName: String
        get() = restaurantSubmittedReviewDetails.orNull()?.score?.name?.capitalizeWords() ?: ""

    val courierFormattedName: String
        get() = courierSubmittedReviewDetails.orNull()?.score?.name?.capitalizeWords() ?: ""

    /**
     * True exactly when restaurant details are present, so it tracks
     * restaurantSubmittedReviewDetails.
     */
    val restaurantSubmittedReview: Boolean
        get() = restaurantSubmittedReviewDetails.isDefined()

    val courierSubmittedReview: Boolean
        get() = courierSubmittedReviewDetails.isDefined()

    /**
     * Absent details give None rather than an empty string.
     */
    val restaurantCustomerReview: Option<String>
        get() = restaurantSubmittedReviewDetails.orNull()?.customerReview ?: None

    val courierCustomerReview: Option<String>
        get() = courierSubmittedReviewDetails.orNull()?.customerReview ?: None

    @Suppress("UNUSED")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewStatus> = object : Parcelable.Creator<ReviewStatus> {
            override fun createFromParcel(source: Parcel): ReviewStatus = ReviewStatus(source)
            override fun newArray(size: Int): Array<ReviewStatus?> = arrayOfNulls(size)
        }
    }
}
