/*
 * Reads and writes RewardsPassAssets as a JSON object with keys "icon" and "background". One
 * String adapter, obtained from Moshi at construction, handles both values. toJson writes both
 * keys in a fixed order; fromJson takes them in any order and rejects a null or missing value for
 * either.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.pass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RewardsPassAssetsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsPassAssets>() {
  /**
   * Index 0 is icon and 1 is background, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "background")

  /**
   * Shared by both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  public override fun toJson(writer: JsonWriter, value_: RewardsPassAssets?) {
    // Null is refused here; nullable output needs the adapter wrapped with nullSafe().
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

  public override fun fromJson(reader: JsonReader): RewardsPassAssets {
    var icon: String? = null
    var background: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        1 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
            "background", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value drops an unknown key such as "color" together
          // with its whole value, even a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardsPassAssets(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        background = background ?: throw Util.missingProperty("background", "background", reader),
    )
  }

  /**
   * 39 is the length of "GeneratedJsonAdapter(RewardsPassAssets)": 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RewardsPassAssets").append(')') }
}
