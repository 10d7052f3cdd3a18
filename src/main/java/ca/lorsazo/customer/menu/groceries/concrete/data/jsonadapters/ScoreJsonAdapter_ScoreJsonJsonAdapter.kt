/*
 * Reads and writes ScoreJson objects with the keys "value" and "formatted", both optional and
 * nullable. fromJson accepts the keys in any order and skips unknown ones. A missing key leaves
 * its field null. toJson writes both keys in a fixed order.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.ScoreJsonAdapter.ScoreJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScoreJsonAdapter_ScoreJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScoreJson>() {
  /**
   * Index 0 is "value" and index 1 is "formatted", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "formatted")

  /**
   * The boxed Int type lets a JSON null or an absent value stay null instead of becoming a
   * primitive default.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "formatted")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ScoreJsonAdapter.ScoreJson").append(')') }

  /**
   * Since neither field is required, an empty object {} yields ScoreJson(null, null) without
   * error. If a key is duplicated, the last value wins.
   */
  override fun fromJson(reader: JsonReader): ScoreJson {
    var value: Int? = null
    var formatted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          formatted = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScoreJson(
        value = value,
        formatted = formatted
    )
  }

  /**
   * A null ScoreJson needs the nullSafe() wrapper to be written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ScoreJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.name("formatted")
    nullableStringAdapter.toJson(writer, value_.formatted)
    writer.endObject()
  }
}
