/*
 * Streams one JSON object into MenuGroupJsonAdapter.MenuGroupJson and writes it back out. fromJson
 * matches each key against a prebuilt options table and hands its value to a per-type delegate
 * adapter. It builds the result only after the closing brace. id and name are required, and the
 * other four fields stay null when absent. toJson writes all six keys in a fixed order whatever
 * order the input had.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE by Moshi Kotlin codegen.
 */
class MenuGroupJsonAdapter_MenuGroupJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuGroupJsonAdapter.MenuGroupJson>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson.
   * Reordering this list would change which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "menuItems", "allowPickup", "allowDelivery")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String type as stringAdapter, but fromJson keeps a null result because description may be
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "menuItems")

  /**
   * javaObjectType asks for the boxed Boolean so the value can be null. allowPickup and
   * allowDelivery share this one adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowPickup")

  override fun fromJson(reader: JsonReader): MenuGroupJsonAdapter.MenuGroupJson {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var menuItems: List<MenuItem>? = null
    var allowPickup: Boolean? = null
    var allowDelivery: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options.
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            // A JSON null for a required field is rejected at once, naming the field and the
            // reader path.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
        }
        2 -> {
            description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            menuItems = nullableListOfMenuItemAdapter.fromJson(reader)
        }
        4 -> {
            allowPickup = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
            allowDelivery = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id or name throws missingProperty here. If a key repeats, the later value wins,
    // because each case just reassigns its field.
    return MenuGroupJsonAdapter.MenuGroupJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        menuItems = menuItems,
        allowPickup = allowPickup,
        allowDelivery = allowDelivery
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuGroupJsonAdapter.MenuGroupJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("menuItems")
    nullableListOfMenuItemAdapter.toJson(writer, value.menuItems)
    writer.name("allowPickup")
    nullableBooleanAdapter.toJson(writer, value.allowPickup)
    writer.name("allowDelivery")
    nullableBooleanAdapter.toJson(writer, value.allowDelivery)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MenuGroupJsonAdapter.MenuGroupJson").append(')')
    }
}
