/*
 * Converts ReviewDetailsJson to and from a JSON object with the keys score, customerReview and
 * tagsWithDescription using Moshi. The three value adapters are looked up once from the Moshi
 * instance given to the constructor and reused on every call. fromJson matches each key by its
 * index in options, hands the value to the matching adapter, and builds the object only after the
 * whole JSON object is consumed. toJson writes the same three keys in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReviewDetailsJsonAdapter_ReviewDetailsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewDetailsJsonAdapter.ReviewDetailsJson>() {
  /**
   * Index order here must match the when branches in fromJson: score is 0, customerReview is 1 and
   * tagsWithDescription is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "customerReview",
      "tagsWithDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "score")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerReview")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "tagsWithDescription")

  /**
   * Capacity 64 is the exact length of the result: 21 characters of prefix, 42 of type name and
   * one closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ReviewDetailsJsonAdapter.ReviewDetailsJson")
      append(')') }

  public override fun fromJson(reader: JsonReader): ReviewDetailsJsonAdapter.ReviewDetailsJson {
    var score: String? = null
    var customerReview: String? = null
    var tagsWithDescription: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for score fails here at once, while a repeated key simply
        // overwrites the earlier value.
        0 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)

        1 -> customerReview = nullableStringAdapter.fromJson(reader)

        2 -> tagsWithDescription = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tagsWithDescription", "tagsWithDescription", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared fail here with missingProperty, after endObject has run;
    // customerReview may stay null.
    return ReviewDetailsJsonAdapter.ReviewDetailsJson(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        customerReview = customerReview,
        tagsWithDescription = tagsWithDescription ?: throw Util.missingProperty("tagsWithDescription",
            "tagsWithDescription", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetailsJsonAdapter.ReviewDetailsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("customerReview")
    nullableStringAdapter.toJson(writer, value_.customerReview)
    writer.name("tagsWithDescription")
    mapOfStringStringAdapter.toJson(writer, value_.tagsWithDescription)
    writer.endObject()
  }
}
