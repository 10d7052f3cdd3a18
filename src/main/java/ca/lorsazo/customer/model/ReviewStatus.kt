/*
 * Holds a customer's review state for the courier and the restaurant and carries it across Android
 * Parcels. That state is the tag maps, the tag resource lookups, optional comment prompts and
 * optional submitted review details. The derived getters flatten the optional details into flags,
 * display names and options, and fall back to empty values when no details exist. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.capitalizeWords
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.readParcelableListMap
import ca.lorsazo.customer.extras.extensions.readParcelableStringMap
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.extras.extensions.writeParcelableListMap
import ca.lorsazo.customer.extras.extensions.writeParcelableStringMap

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
     * True only when courier review details are present; the restaurant flag below works the same
     * way.
     */
    val courierSubmittedReview: Boolean
        get() = courierSubmittedReviewDetails.isDefined()

    val restaurantSubmittedReview: Boolean
        get() = restaurantSubmittedReviewDetails.isDefined()

    /**
     * Takes the score's name through capitalizeWords, and gives an empty string when no courier
     * details were submitted.
     */
    val courierFormattedName: String
        get() = courierSubmittedReviewDetails.orNull()?.score?.name?.capitalizeWords().orEmpty()

    /**
     * The getters with toOption give None either when the details are absent or when their
     * tagsWithDescription is null.
     */
    val courierTagsWithDescription: Option<Map<String, String>>
        get() = courierSubmittedReviewDetails.orNull()?.tagsWithDescription.toOption()

    /**
     * Falls back to an empty Option when no courier details exist, so callers never see null.
     */
    val courierCustomerReview: Option<String>
        get() = courierSubmittedReviewDetails.orNull()?.customerReview ?: Option.empty()

    val restaurantFormattedName: String
        get() = restaurantSubmittedReviewDetails.orNull()?.score?.name?.capitalizeWords().orEmpty()

    val restaurantTagsWithDescription: Option<Map<String, String>>
        get() = restaurantSubmittedReviewDetails.orNull()?.tagsWithDescription.toOption()

    val restaurantCustomerReview: Option<String>
        get() = restaurantSubmittedReviewDetails.orNull()?.customerReview ?: Option.empty()

    /**
     * Reads the two list maps, the two string maps, the prompts, restaurant details and then
     * courier details, mirroring writeToParcel.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableListMap(courierTags)
        parcel.writeParcelableListMap(restaurantTags)
        parcel.writeParcelableStringMap(courierTagResources)
        parcel.writeParcelableStringMap(restaurantTagResources)
        parcel.writeOption(restaurantTagCommentPrompts) { parcel.writeParcelableStringMap(it) }
        // Both detail options share one type, so swapping these two writes would silently exchange
        // courier and restaurant reviews on read.
        parcel.writeOption(
            restaurantSubmittedReviewDetails,
            writer = { it.writeToParcel(this, flags) }
        )
        parcel.writeOption(
            courierSubmittedReviewDetails,
            writer = { it.writeToParcel(this, flags) }
        )
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewStatus> {
            override fun createFromParcel(source: Parcel): ReviewStatus {
                return ReviewStatus(source)
            }

            override fun newArray(size: Int): Array<ReviewStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
