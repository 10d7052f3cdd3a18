/*
 * Reads and writes LastOrderJson with Moshi's streaming reader and writer. Each field name is
 * matched by its index in options, and its value is handed to a boxed nullable adapter taken from
 * Moshi when the adapter is built.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartupInfoJsonAdapter_LastOrderJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartupInfoJsonAdapter.LastOrderJson>() {
  /**
   * The order of the names fixes the indices 0 and 1 that fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "needsReview")

  /**
   * javaObjectType asks for the boxed Integer so that a JSON null can come back as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsReview")

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.LastOrderJson").append(')') }

  /**
   * Keys that are absent stay null, unknown keys are skipped, and a repeated key keeps its last
   * value, so {"orderNumber": 7, "x": 1} yields LastOrderJson(7, null).
   */
  override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.LastOrderJson {
    var orderNumber: Int? = null
    var needsReview: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderNumber = nullableIntAdapter.fromJson(reader)
        1 -> needsReview = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartupInfoJsonAdapter.LastOrderJson(
        orderNumber = orderNumber,
        needsReview = needsReview
    )
  }

  /**
   * Writes both names in a fixed order, each through its nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: StartupInfoJsonAdapter.LastOrderJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderNumber")
    nullableIntAdapter.toJson(writer, value_.orderNumber)
    writer.name("needsReview")
    nullableBooleanAdapter.toJson(writer, value_.needsReview)
    writer.endObject()
  }
}
