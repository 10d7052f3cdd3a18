/*
 * Moshi adapter that reads and writes WelcomeBanner as a JSON object with two required string
 * fields. fromJson matches each key against options, keeps the last value seen for each field, and
 * skips unknown keys. After the object closes, it throws if either field never appeared. An
 * explicit JSON null throws as soon as it is read.
 */
package ca.lorsazo.customer.rewards.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WelcomeBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelcomeBanner>() {
  /**
   * The index of each name here is the value that selectName returns, so branch 0 is tileTitle and
   * branch 1 is tileDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tileTitle", "tileDescription")

  /**
   * This one adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tileTitle")

  /**
   * The capacity 35 is the exact length: 21 chars for "GeneratedJsonAdapter(", 13 for
   * "WelcomeBanner" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WelcomeBanner").append(')') }

  public override fun fromJson(reader: JsonReader): WelcomeBanner? {
    var tileTitle: String? = null
    var tileDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options. If a key appears twice, the second value overwrites
      // the first.
      when (reader.selectName(options)) {
        0 -> tileTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileTitle",
            "tileTitle", reader)

        1 -> tileDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tileDescription", "tileDescription", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays, so an unknown key never breaks the
          // loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here was absent from the object, which gives a missingProperty error
    // instead of unexpectedNull.
    return WelcomeBanner(
        tileTitle = tileTitle ?: throw Util.missingProperty("tileTitle", "tileTitle", reader),
        tileDescription = tileDescription ?:
            throw Util.missingProperty("tileDescription", "tileDescription", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WelcomeBanner?) {
    // Null is refused, because writing a null value needs nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tileTitle")
    stringAdapter.toJson(writer, value_.tileTitle)
    writer.name("tileDescription")
    stringAdapter.toJson(writer, value_.tileDescription)
    writer.endObject()
  }
}
