/*
 * Reads and writes ReviewStatusJson as a JSON object of seven keys, passing each value to an
 * adapter resolved once from the constructor's Moshi instance. fromJson walks the object and
 * matches each key by its index in options. It stores values in local variables and builds the
 * result only after endObject, so missing required keys are caught at the end. toJson writes all
 * seven keys in declaration order, sending the nullable ones through nullable adapters.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.review.ReviewDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReviewStatusJsonAdapter_ReviewStatusJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewStatusJsonAdapter.ReviewStatusJson>() {
  /**
   * Position in this list is the index that selectName returns and that the when branches in
   * fromJson use, from courierTags at 0 to courierSubmittedReviewDetails at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courierTags", "restaurantTags",
      "courierTagResources", "restaurantTagResources", "restaurantTagCommentPrompts",
      "restaurantSubmittedReviewDetails", "courierSubmittedReviewDetails")

  /**
   * Shared by courierTags and restaurantTags, which have the same map-of-string-lists type.
   */
  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "courierTags")

  /**
   * Serves both required resource maps; restaurantTagCommentPrompts gets a separate nullable
   * adapter of the same map type.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "courierTagResources")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "restaurantTagCommentPrompts")

  /**
   * One adapter serves both submitted review detail fields.
   */
  private val nullableReviewDetailsAdapter: JsonAdapter<ReviewDetails?> =
      moshi.adapter(ReviewDetails::class.java, emptySet(), "restaurantSubmittedReviewDetails")

  /**
   * Capacity 62 equals the result length: 21 prefix characters, 40 of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ReviewStatusJsonAdapter.ReviewStatusJson")
      append(')') }

  public override fun fromJson(reader: JsonReader): ReviewStatusJsonAdapter.ReviewStatusJson {
    var courierTags: Map<String, List<String>>? = null
    var restaurantTags: Map<String, List<String>>? = null
    var courierTagResources: Map<String, String>? = null
    var restaurantTagResources: Map<String, String>? = null
    var restaurantTagCommentPrompts: Map<String, String>? = null
    var restaurantSubmittedReviewDetails: ReviewDetails? = null
    var courierSubmittedReviewDetails: ReviewDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options; the branch below skips both the name and
      // its value, so extra fields are ignored.
      when (reader.selectName(options)) {
        // A key present with a JSON null fails immediately with unexpectedNull, while an absent
        // key fails later; a key seen twice keeps its last value.
        0 -> courierTags = mapOfStringListOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("courierTags", "courierTags", reader)

        1 -> restaurantTags = mapOfStringListOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("restaurantTags", "restaurantTags", reader)

        2 -> courierTagResources = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("courierTagResources", "courierTagResources", reader)

        3 -> restaurantTagResources = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("restaurantTagResources", "restaurantTagResources", reader)

        // The last three keys accept null, so no error is raised for them.
        4 -> restaurantTagCommentPrompts = nullableMapOfStringStringAdapter.fromJson(reader)

        5 -> restaurantSubmittedReviewDetails = nullableReviewDetailsAdapter.fromJson(reader)

        6 -> courierSubmittedReviewDetails = nullableReviewDetailsAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the four required maps that never appeared throws missingProperty naming that key.
    return ReviewStatusJsonAdapter.ReviewStatusJson(
        courierTags = courierTags ?: throw Util.missingProperty("courierTags", "courierTags", reader),
        restaurantTags = restaurantTags ?: throw Util.missingProperty("restaurantTags",
            "restaurantTags", reader),
        courierTagResources = courierTagResources ?: throw Util.missingProperty("courierTagResources",
            "courierTagResources", reader),
        restaurantTagResources = restaurantTagResources ?:
            throw Util.missingProperty("restaurantTagResources", "restaurantTagResources", reader),
        restaurantTagCommentPrompts = restaurantTagCommentPrompts,
        restaurantSubmittedReviewDetails = restaurantSubmittedReviewDetails,
        courierSubmittedReviewDetails = courierSubmittedReviewDetails
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewStatusJsonAdapter.ReviewStatusJson?) {
    if (value_ == null) {
      // A null value is rejected here, so callers wanting null output must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courierTags")
    mapOfStringListOfStringAdapter.toJson(writer, value_.courierTags)
    writer.name("restaurantTags")
    mapOfStringListOfStringAdapter.toJson(writer, value_.restaurantTags)
    writer.name("courierTagResources")
    mapOfStringStringAdapter.toJson(writer, value_.courierTagResources)
    writer.name("restaurantTagResources")
    mapOfStringStringAdapter.toJson(writer, value_.restaurantTagResources)
    writer.name("restaurantTagCommentPrompts")
    nullableMapOfStringStringAdapter.toJson(writer, value_.restaurantTagCommentPrompts)
    writer.name("restaurantSubmittedReviewDetails")
    nullableReviewDetailsAdapter.toJson(writer, value_.restaurantSubmittedReviewDetails)
    writer.name("courierSubmittedReviewDetails")
    nullableReviewDetailsAdapter.toJson(writer, value_.courierSubmittedReviewDetails)
    writer.endObject()
  }
}
