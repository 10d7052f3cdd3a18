/*
 * Holds the courier and restaurant review data: tag lists keyed by string, optional submitted
 * review details for each side, tag resource strings, and optional comment prompts for restaurant
 * tags. It copies all of this to and from an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: the two tag maps as a count
 * followed by key and list pairs, then the two optional details each behind a 0/1 flag, then the
 * two resource maps as a count followed by key and value pairs, then the prompt map behind a flag
 * and a count. A change on one side needs the same change on the other, or later reads pick up the
 * wrong field's data.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderReviewStatus(
    val courierTags: Map<String, List<String>>,
    val restaurantTags: Map<String, List<String>>,
    val restaurantSubmittedReviewDetails: OrderReviewDetails?,
    val courierSubmittedReviewDetails: OrderReviewDetails?,
    val restaurantTagResources: Map<String, String>,
    val courierTagResources: Map<String, String>,
    val restaurantTagCommentPrompts: Map<String, String>?,
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags stay zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The entry count goes first so the reader knows how many key and list pairs to read. An
        // empty map writes only 0.
        dest.writeInt(courierTags.size)
        courierTags.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeStringList(entry.value)
        }
        dest.writeInt(restaurantTags.size)
        restaurantTags.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeStringList(entry.value)
        }
        // Presence flag: 0 means null and nothing follows, while 1 means the details are written
        // right after it.
        if (restaurantSubmittedReviewDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested details write themselves into the same parcel, so their data sits between
            // this flag and the next one.
            restaurantSubmittedReviewDetails.writeToParcel(dest, flags)
        }
        if (courierSubmittedReviewDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            courierSubmittedReviewDetails.writeToParcel(dest, flags)
        }
        // Resource maps store plain string values, so each entry is one string for the key and one
        // for the value.
        dest.writeInt(restaurantTagResources.size)
        restaurantTagResources.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        dest.writeInt(courierTagResources.size)
        courierTagResources.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        // Null and empty prompts look different in the parcel: null writes a single 0, while an
        // empty map writes 1 and then a count of 0.
        if (restaurantTagCommentPrompts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(restaurantTagCommentPrompts.size)
            restaurantTagCommentPrompts.forEach { entry ->
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
    }

    /**
     * Rebuilds the object by reading each field in exactly the order that writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<OrderReviewStatus> {
        // Keys and values are taken from the parcel as they are, without rejecting nulls.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderReviewStatus {
            val courierTagSize = parcel.readInt()
            val localCourierTags = mutableMapOf<String?, List<String>?>()
            repeat(courierTagSize) {
                val key = parcel.readString()
                val value = parcel.createStringArrayList()
                // If a key appears twice in the parcel, the later list replaces the earlier one,
                // so the map can end up smaller than the count read.
                localCourierTags[key] = value
            }
            val restaurantTagSize = parcel.readInt()
            val localRestaurantTags = mutableMapOf<String?, List<String>?>()
            repeat(restaurantTagSize) {
                val key = parcel.readString()
                val value = parcel.createStringArrayList()
                localRestaurantTags[key] = value
            }
            // Only 0 is treated as absent, so any other flag value leads to reading a nested
            // details object.
            val restaurantSubmittedReviewDetails = if (parcel.readInt() == 0) {
                null
            } else {
                OrderReviewDetails.CREATOR.createFromParcel(parcel)
            }
            val courierSubmittedReviewDetails = if (parcel.readInt() == 0) {
                null
            } else {
                OrderReviewDetails.CREATOR.createFromParcel(parcel)
            }
            val restaurantTagResources = mutableMapOf<String?, String?>()
            repeat(parcel.readInt()) {
                // Kotlin evaluates the index before the assigned value, so the key string is read
                // before its value, matching the write order.
                restaurantTagResources[parcel.readString()] = parcel.readString()
            }
            val courierTagResources = mutableMapOf<String?, String?>()
            repeat(parcel.readInt()) {
                courierTagResources[parcel.readString()] = parcel.readString()
            }
            // For example, the sequence 1, 2, then two key and value pairs gives a two-entry map,
            // while a lone 0 gives null.
            val restaurantTagCommentPrompts =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val commentPrompts = mutableMapOf<String?, String?>()
                    repeat(parcel.readInt()) {
                        commentPrompts[parcel.readString()] = parcel.readString()
                    }
                    commentPrompts
                }
            return OrderReviewStatus(
                courierTags = localCourierTags as Map<String, List<String>>,
                restaurantTags = localRestaurantTags as Map<String, List<String>>,
                restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetails,
                courierSubmittedReviewDetails = courierSubmittedReviewDetails,
                restaurantTagResources = restaurantTagResources as Map<String, String>,
                courierTagResources = courierTagResources as Map<String, String>,
                restaurantTagCommentPrompts = restaurantTagCommentPrompts as Map<String, String>?,
            )
        }

        /**
         * The framework fills this array, so every slot starts as null at the requested length.
         */
        override fun newArray(size: Int): Array<OrderReviewStatus?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by that
         * name when it unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReviewStatus> = Creator()
    }
}
