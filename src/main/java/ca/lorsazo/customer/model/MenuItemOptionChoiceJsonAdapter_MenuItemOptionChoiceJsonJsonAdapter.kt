/*
 * Reads and writes the four-key option-choice record in MenuItemOptionChoiceJson form. Delegate
 * adapters for each value type are fetched from the Moshi instance once at construction and reused
 * on every call. fromJson accepts keys in any order, keeps each in a nullable local and skips
 * unknown keys. Only after the closing brace does it check that name, centsPriceModifier and
 * available were all seen. toJson writes the keys back in one fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuItemOptionChoiceJsonAdapter_MenuItemOptionChoiceJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson>() {
  /**
   * Position in this list is the index selectName returns, so it must match the 0 to 3 branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "centsPriceModifier", "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "centsPriceModifier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "available")

  override fun fromJson(reader: JsonReader): MenuItemOptionChoiceJson {
    // Null means the key has not been seen yet. For description, an absent key and an explicit
    // null both end as null, and a repeated key overwrites the earlier value.
    var name: String? = null
    var description: String? = null
    var centsPriceModifier: Int? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed, leaving
      // that name unread for the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'name' was null at ${reader.path}")
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          centsPriceModifier = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'centsPriceModifier' was null at ${reader.path}")
        }
        3 -> {
          available = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'available' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in the order name, centsPriceModifier, available. For
    // {"name":"Large","available":true} the second check throws with the reader's path.
    return MenuItemOptionChoiceJson(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        description = description,
        centsPriceModifier = centsPriceModifier ?: throw JsonDataException(
            "Required property 'centsPriceModifier' missing at ${reader.path}"),
        available = available ?: throw JsonDataException(
            "Required property 'available' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuItemOptionChoiceJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("centsPriceModifier")
    intAdapter.toJson(writer, value.centsPriceModifier)
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)
    writer.endObject()
  }

  /**
   * The text only identifies the adapter when printed, and the number is the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(73) { 
      append("GeneratedJsonAdapter(").append("MenuItemOptionChoiceJsonAdapter.MenuItemOptionChoiceJson"
          ).append(')') }
}
