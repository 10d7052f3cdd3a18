/*
 * Reads and writes ImageUrlApiResponse JSON. All three fields are nullable, so fromJson has no
 * null or missing-key checks: an absent or null key just leaves null. A single string adapter
 * serves all fields.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
internal class ImageUrlApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUrlApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("large", "medium", "small")

  /**
   * The third argument only names the field for Moshi's error reporting. The adapter is shared by
   * all three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "large")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ImageUrlApiResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ImageUrlApiResponse {
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null stores null.
        0 -> large = nullableStringAdapter.fromJson(reader)
        1 -> medium = nullableStringAdapter.fromJson(reader)
        2 -> small = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields whose keys were not present stay null.
    return ImageUrlApiResponse(
        large = large,
        medium = medium,
        small = small
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageUrlApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null field's name and value appear in the output depends on the writer's
    // serializeNulls setting.
    writer.name("large")
    nullableStringAdapter.toJson(writer, value.large)
    writer.name("medium")
    nullableStringAdapter.toJson(writer, value.medium)
    writer.name("small")
    nullableStringAdapter.toJson(writer, value.small)
    writer.endObject()
  }
}
