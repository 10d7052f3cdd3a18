/*
 * Decodes and encodes ReviewDetailsJson as a JSON object with Moshi. fromJson matches each name
 * against options by index and passes its value to a per-field adapter, and those adapters are
 * built once in the constructor. Unknown names are skipped. score and tagsWithDescription must
 * appear with non-null values, while customerReview may be null or absent. toJson writes the three
 * names in a fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.ReviewDetailsJsonAdapter.ReviewDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewDetailsJsonAdapter_ReviewDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetailsJson>() {
  /**
   * Positions 0, 1 and 2 here are the case numbers in fromJson's when, so reordering these names
   * means reordering those cases.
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

  override fun fromJson(reader: JsonReader): ReviewDetailsJson {
    var score: String? = null
    var customerReview: String? = null
    var tagsWithDescription: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one; for example, score "A" then
      // score "B" yields "B".
      when (reader.selectName(options)) {
        0 -> {
          score = stringAdapter.fromJson(reader)
          // This check rejects an explicit JSON null. A key that never appears is caught after the
          // loop instead.
          if (score == null) {
            throw JsonDataException("Non-null value 'score' was null at " + reader.path)
          }
        }
        1 -> {
          customerReview = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          tagsWithDescription = mapOfStringStringAdapter.fromJson(reader)
          if (tagsWithDescription == null) {
            throw JsonDataException("Non-null value 'tagsWithDescription' was null at " +
                reader.path)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (score == null) {
      throw JsonDataException("Required property 'score' missing at " + reader.path)
    }
    if (tagsWithDescription == null) {
      throw JsonDataException("Required property 'tagsWithDescription' missing at " + reader.path)
    }
    return ReviewDetailsJson(
        score = score,
        customerReview = customerReview,
        tagsWithDescription = tagsWithDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewDetailsJson?) {
    if (value == null) {
      // A null value is refused outright, so callers that need null output must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    stringAdapter.toJson(writer, value.score)
    writer.name("customerReview")
    nullableStringAdapter.toJson(writer, value.customerReview)
    writer.name("tagsWithDescription")
    mapOfStringStringAdapter.toJson(writer, value.tagsWithDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReviewDetailsJsonAdapter.ReviewDetailsJson")
      append(')')
    }
}
