/*
 * Reads and writes MenuItemOptionChoiceJson as a JSON object with Moshi's streaming reader and
 * writer. A fixed options table turns each key into an index, and each index picks a type adapter
 * fetched once from Moshi at construction. Reading fills nullable locals as keys arrive in any
 * order, then builds the object, throwing when a required field is absent or null.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuItemOptionChoiceJsonAdapter_MenuItemOptionChoiceJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson>() {
  /**
   * Key order matters: selectName returns 0 for name, 1 for description, 2 for centsPriceModifier
   * and 3 for available, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "centsPriceModifier", "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "centsPriceModifier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "available")

  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson").append(')') }

  public override fun fromJson(reader: JsonReader): MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson {
    // Null here means the key has not been read yet.
    var name: String? = null
    var description: String? = null
    var centsPriceModifier: Int? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"name":"Large","centsPriceModifier":150,"available":true,"extra":1} gives
      // description null and skips extra; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // An explicit JSON null and an absent key both leave description null.
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> centsPriceModifier = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("centsPriceModifier", "centsPriceModifier", reader)
        3 -> available = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("available", "available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips any nested object or array under the unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only description may stay unset; any other missing field throws, naming its JSON key.
    return MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        centsPriceModifier = centsPriceModifier ?: throw
            Util.missingProperty("centsPriceModifier", "centsPriceModifier", reader),
        available = available ?: throw Util.missingProperty("available", "available",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson?) {
    if (value_ == null) {
      // Only non-null values are written; callers must use the nullSafe wrapper to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("centsPriceModifier")
    intAdapter.toJson(writer, value_.centsPriceModifier)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }
}
