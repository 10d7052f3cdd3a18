/*
 * Moshi adapter that converts Reviews to and from a JSON object. Construction resolves one
 * delegate adapter per field type. fromJson matches keys through a prebuilt options table,
 * delegates each value and skips unknown keys. It builds Reviews only once every field is found.
 * toJson writes all four fields in a fixed order.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewsJsonAdapter(moshi: Moshi) : JsonAdapter<Reviews>() {
  /**
   * Key order here fixes the indices selectName returns: 0 is customerReview through 3 is
   * tagComments, and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerReview", "score", "tags",
      "tagComments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerReview")

  private val reviewScoreAdapter: JsonAdapter<ReviewScore> = moshi.adapter(ReviewScore::class.java,
      emptySet(), "score")

  /**
   * Types.newParameterizedType keeps the String element type, which Set::class.java alone would
   * lose to erasure.
   */
  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "tags")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "tagComments")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("Reviews").append(')') 
  }

  override fun fromJson(reader: JsonReader): Reviews {
    var customerReview: String? = null
    var score: ReviewScore? = null
    var tags: Set<String>? = null
    var tagComments: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once rather than later as missing; for example,
        // "score": null fails here.
        0 -> customerReview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "customerReview", "customerReview", reader)
        1 -> score = reviewScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
            "score", reader)
        2 -> tags = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        3 -> tagComments = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tagComments", "tagComments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects, which keeps the reader
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys simply overwrite, so the last one wins. A key absent from the object throws
    // missingProperty here.
    return Reviews(
        customerReview = customerReview ?: throw Util.missingProperty("customerReview",
            "customerReview", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        tagComments = tagComments ?: throw Util.missingProperty("tagComments", "tagComments",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Reviews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed and matches the options table, whatever order the input was read in.
    writer.beginObject()
    writer.name("customerReview")
    stringAdapter.toJson(writer, value_.customerReview)
    writer.name("score")
    reviewScoreAdapter.toJson(writer, value_.score)
    writer.name("tags")
    setOfStringAdapter.toJson(writer, value_.tags)
    writer.name("tagComments")
    mapOfStringStringAdapter.toJson(writer, value_.tagComments)
    writer.endObject()
  }
}
