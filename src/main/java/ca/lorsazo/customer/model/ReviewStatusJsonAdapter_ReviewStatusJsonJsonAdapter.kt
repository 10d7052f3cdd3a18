/*
 * Decodes and encodes ReviewStatusJson by streaming over one JSON object with Moshi. The
 * constructor builds one adapter per distinct field type from the supplied Moshi, and both
 * directions reuse them. Reading matches each key against a fixed name table, collects values into
 * locals, and checks the required fields only after the object closes. Writing emits all seven
 * fields in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewStatusJsonAdapter_ReviewStatusJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewStatusJsonAdapter.ReviewStatusJson>() {
    /**
     * Positions here are the indexes selectName returns, so this order must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courierTags",
        "restaurantTags", "courierTagResources", "restaurantTagResources",
        "restaurantTagCommentPrompts", "restaurantSubmittedReviewDetails",
        "courierSubmittedReviewDetails")

    /**
     * Shared by courierTags and restaurantTags, since both have the same type.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, Types.newParameterizedType(MutableList::class.java,
        String::class.java)), emptySet(), "courierTags")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        String::class.java), emptySet(), "courierTagResources")

    /**
     * Same type as the required map adapter but kept separate; its result for
     * restaurantTagCommentPrompts is stored without a null check.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        String::class.java), emptySet(), "restaurantTagCommentPrompts")

    /**
     * Serves both submitted-details fields.
     */
    private val nullableReviewDetailsAdapter: JsonAdapter<ReviewDetails?> =
        moshi.adapter<ReviewDetails?>(ReviewDetails::class.java, emptySet(),
            "restaurantSubmittedReviewDetails")

    override fun fromJson(reader: JsonReader): ReviewStatusJsonAdapter.ReviewStatusJson {
        // Every local starts null, so after the loop null means the key was absent or, for the
        // optional fields, explicitly null.
        var courierTags: Map<String, List<String>>? = null
        var restaurantTags: Map<String, List<String>>? = null
        var courierTagResources: Map<String, String>? = null
        var restaurantTagResources: Map<String, String>? = null
        var restaurantTagCommentPrompts: Map<String, String>? = null
        var restaurantSubmittedReviewDetails: ReviewDetails? = null
        var courierSubmittedReviewDetails: ReviewDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index, or -1 for an unknown name; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a required map fails at once here, whereas a missing key is only
                // caught after the loop.
                0 -> courierTags =
                    mapOfStringListOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'courierTags' was null at ${reader.path}")
                1 -> restaurantTags =
                    mapOfStringListOfStringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'restaurantTags' was null at ${reader.path}")
                2 -> courierTagResources =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'courierTagResources' was null at ${reader.path}")
                3 -> restaurantTagResources =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'restaurantTagResources' was null at ${reader.path}")
                4 -> restaurantTagCommentPrompts = nullableMapOfStringStringAdapter.fromJson(reader)
                5 -> restaurantSubmittedReviewDetails =
                    nullableReviewDetailsAdapter.fromJson(reader)
                6 -> courierSubmittedReviewDetails = nullableReviewDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped: selectName did not consume the name, so both the
                    // name and the value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never present; for example, an object without
        // restaurantTags reads fine through the loop but throws at this point.
        return ReviewStatusJsonAdapter.ReviewStatusJson(
            courierTags = courierTags ?:
                throw JsonDataException("Required property 'courierTags' missing at ${reader.path}"),
            restaurantTags = restaurantTags ?:
                throw JsonDataException("Required property 'restaurantTags' missing at ${reader.path}"),
            courierTagResources = courierTagResources ?:
                throw JsonDataException("Required property 'courierTagResources' missing at " +
                    reader.path),
            restaurantTagResources = restaurantTagResources ?:
                throw JsonDataException("Required property 'restaurantTagResources' missing at " +
                    reader.path),
            restaurantTagCommentPrompts = restaurantTagCommentPrompts,
            restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetails,
            courierSubmittedReviewDetails = courierSubmittedReviewDetails
        )
    }

    /**
     * Passes every field to its adapter in fixed order, even an optional field that holds null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ReviewStatusJsonAdapter.ReviewStatusJson?
    ) {
        // A null object itself is refused; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courierTags")
        mapOfStringListOfStringAdapter.toJson(writer, value.courierTags)
        writer.name("restaurantTags")
        mapOfStringListOfStringAdapter.toJson(writer, value.restaurantTags)
        writer.name("courierTagResources")
        mapOfStringStringAdapter.toJson(writer, value.courierTagResources)
        writer.name("restaurantTagResources")
        mapOfStringStringAdapter.toJson(writer, value.restaurantTagResources)
        writer.name("restaurantTagCommentPrompts")
        nullableMapOfStringStringAdapter.toJson(writer, value.restaurantTagCommentPrompts)
        writer.name("restaurantSubmittedReviewDetails")
        nullableReviewDetailsAdapter.toJson(writer, value.restaurantSubmittedReviewDetails)
        writer.name("courierSubmittedReviewDetails")
        nullableReviewDetailsAdapter.toJson(writer, value.courierSubmittedReviewDetails)
        writer.endObject()
    }

    /**
     * Capacity 65 only presizes the builder for the fixed description.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter").append("(").append("ReviewStatusJsonAdapter.ReviewStatusJson")
        .append(")")
    }
}
