/*
 * Reads and writes MenuJson for Moshi by walking the JSON object key by key. Only menuGroups is
 * recognised, and its value goes to a list adapter taken from the Moshi instance at construction.
 * Any other key is skipped, so extra fields never fail parsing.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.MenuJsonAdapter.MenuJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuJsonAdapter_MenuJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menuGroups")

  private val nullableListOfMenuGroupAdapter: JsonAdapter<List<MenuGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuGroup::class.java), emptySet(),
      "menuGroups")

  override fun fromJson(reader: JsonReader): MenuJson {
    var _reader = reader
    // Stays null when the key is missing or holds JSON null. MenuJsonAdapter.fromJson then swaps
    // in an empty list.
    var menuGroups: List<MenuGroup>? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName returns the key's index in options, which is 0 for menuGroups, or -1 for any
      // other name.
      when (_reader.selectName(options)) {
        0 -> menuGroups = nullableListOfMenuGroupAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return MenuJson(
        menuGroups = menuGroups
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuJson?) {
    // A null MenuJson is rejected rather than written as JSON null.
    if (value === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer = writer
    _writer.beginObject()
    _writer.name("menuGroups")
    nullableListOfMenuGroupAdapter.toJson(_writer, value.menuGroups)
    _writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MenuJsonAdapter.MenuJson)"
}
