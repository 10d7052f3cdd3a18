/*
 * Reads and writes an ImageUrlApiResponse as a JSON object with the optional keys large, medium
 * and small. Reading keeps whichever of these keys are present, leaves the rest null and skips
 * unknown keys. Writing emits all three keys in a fixed order. A single nullable string adapter
 * serves all three fields.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageAdapter_ImageUrlApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageAdapter.ImageUrlApiResponse>() {
  /**
   * Indices 0 to 2 correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("large", "medium", "small")

  /**
   * Being nullable, this adapter accepts a JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "large")

  /**
   * A capacity of 54 fits the result exactly: 21 plus 32 plus 1 characters.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(")
      append("ImageAdapter.ImageUrlApiResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ImageAdapter.ImageUrlApiResponse {
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No branch has a null check, so an absent key and an explicit null both give null.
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
    // No field is required, so an empty object {} yields three nulls.
    return ImageAdapter.ImageUrlApiResponse(
        large = large,
        medium = medium,
        small = small
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageAdapter.ImageUrlApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("large")
    nullableStringAdapter.toJson(writer, value_.large)
    writer.name("medium")
    nullableStringAdapter.toJson(writer, value_.medium)
    writer.name("small")
    nullableStringAdapter.toJson(writer, value_.small)
    writer.endObject()
  }
}
