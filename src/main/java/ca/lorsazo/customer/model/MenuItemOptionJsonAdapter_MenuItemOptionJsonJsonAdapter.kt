/*
 * Reads and writes MenuItemOptionJson as a JSON object with seven keys, using delegate adapters
 * fetched once from Moshi at construction. fromJson keeps each key in a nullable local as it
 * appears, in any order, and skips unknown keys. After the closing brace it requires name,
 * minimum, maximum and maximumEach. The keys required, options and selected may stay null for
 * MenuItemOptionJsonAdapter to default. toJson writes every key in a fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.MenuItemOptionJsonAdapter.MenuItemOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuItemOptionJsonAdapter_MenuItemOptionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemOptionJsonAdapter.MenuItemOptionJson>() {
  /**
   * Position in this list is the index selectName returns and must line up with branches 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "required", "minimum",
      "maximum", "maximumEach", "options", "selected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Boolean type lets null be read, and this one instance serves both required and
   * selected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "required")

  /**
   * Shared by minimum, maximum and maximumEach.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "minimum")

  /**
   * Each list element is read by whatever adapter this Moshi instance supplies for
   * MenuItemOptionChoice.
   */
  private val nullableListOfMenuItemOptionChoiceAdapter:
      JsonAdapter<List<MenuItemOptionChoice>?> =
      moshi.adapter<List<MenuItemOptionChoice>?>(Types.newParameterizedType(MutableList::class.java,
      MenuItemOptionChoice::class.java), emptySet(), "options")

  override fun fromJson(reader: JsonReader): MenuItemOptionJson {
    var name: String? = null
    var required: Boolean? = null
    var minimum: Int? = null
    var maximum: Int? = null
    var maximumEach: Int? = null
    var options: List<MenuItemOptionChoice>? = null
    var selected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options names the key table because the local options list shadows it inside this
      // method.
      when (reader.selectName(this.options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        // An absent key and an explicit null both leave required null, so the later default of
        // true applies either way.
        1 -> required = nullableBooleanAdapter.fromJson(reader)
        2 -> minimum = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'minimum' was null at ${reader.path}")
        3 -> maximum = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'maximum' was null at ${reader.path}")
        4 -> maximumEach = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'maximumEach' was null at ${reader.path}")
        // A JSON null list stays null here and later becomes an empty list.
        5 -> options = nullableListOfMenuItemOptionChoiceAdapter.fromJson(reader)
        6 -> selected = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"name":"Size","minimum":0,"maximum":1} the checks for name, minimum and maximum pass,
    // then the maximumEach check throws with the reader's path.
    return MenuItemOptionJson(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        required = required,
        minimum = minimum ?: throw JsonDataException(
            "Required property 'minimum' missing at ${reader.path}"),
        maximum = maximum ?: throw JsonDataException(
            "Required property 'maximum' missing at ${reader.path}"),
        maximumEach = maximumEach ?: throw JsonDataException(
            "Required property 'maximumEach' missing at ${reader.path}"),
        options = options,
        selected = selected
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuItemOptionJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value.required)
    writer.name("minimum")
    intAdapter.toJson(writer, value.minimum)
    writer.name("maximum")
    intAdapter.toJson(writer, value.maximum)
    writer.name("maximumEach")
    intAdapter.toJson(writer, value.maximumEach)
    writer.name("options")
    nullableListOfMenuItemOptionChoiceAdapter.toJson(writer, value.options)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  /**
   * The text is a printable label only, and the argument is the builder's starting capacity.
   */
  override fun toString(): String = buildString(60) { 
      append("GeneratedJsonAdapter(").append("MenuItemOptionJsonAdapter.MenuItemOptionJson")
          .append(')') }
}
