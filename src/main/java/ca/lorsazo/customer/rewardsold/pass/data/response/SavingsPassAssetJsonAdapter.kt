/*
 * Reads and writes a SavingsPassAsset as a JSON object with the string fields icon and background.
 * fromJson collects each field into a nullable local while scanning names, then builds the asset
 * only after the object closes. A null value or a missing field throws, and unknown names are
 * skipped. toJson writes both fields in a fixed order.
 */
package ca.lorsazo.customer.rewardsold.pass.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPassAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavingsPassAsset>() {
  /**
   * The position of each name here is the index selectName returns below, so 0 is icon and 1 is
   * background; reordering this list would change which field gets each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "background")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun fromJson(reader: JsonReader): SavingsPassAsset {
    var icon: String? = null
    var background: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        1 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
            "background", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is read, so fields can arrive in any
    // order; for input {"icon":"a"}, background stays null and missingProperty throws.
    return SavingsPassAsset(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        background = background ?: throw Util.missingProperty("background", "background", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavingsPassAsset?) {
    // This adapter rejects null itself, so nullable values must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SavingsPassAsset)"
}
