/*
 * Converts a DisclaimerJson to and from a JSON object with the keys "title" and "text", both
 * handled by one nullable String adapter from Moshi. Reading accepts the keys in any order and
 * skips any other key. An absent key is left as null, and DisclaimerJsonAdapter.fromJson later
 * turns that null into an empty string.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisclaimerJsonAdapter_DisclaimerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisclaimerJsonAdapter.DisclaimerJson>() {
  /**
   * Position 0 ("title") and position 1 ("text") are the branches chosen in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "DisclaimerJsonAdapter.DisclaimerJson" + ")"

  public override fun fromJson(reader: JsonReader): DisclaimerJsonAdapter.DisclaimerJson {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisclaimerJsonAdapter.DisclaimerJson(
        title = title,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DisclaimerJsonAdapter.DisclaimerJson?) {
    // A null input is rejected before anything is written, so the writer never holds a half-open
    // object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
