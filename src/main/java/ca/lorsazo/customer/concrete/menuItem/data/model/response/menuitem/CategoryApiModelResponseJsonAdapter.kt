/*
 * Converts CategoryApiModelResponse to and from JSON objects through Moshi. Reading walks the
 * object's keys once, matches each against a fixed name table and hands the value to a per-type
 * adapter, keeping results in nullable locals. The category is built only after the object closes,
 * so all five keys must have appeared with non-null values. Nested menu items go to whatever
 * adapter Moshi supplies for List<MenuItemApiModel>. Writing emits the five keys in table order.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryApiModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryApiModelResponse>() {
  /**
   * The position of each name sets its branch index in fromJson, from description at 0 to position
   * at 4, so reordering these names without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "menuItems",
      "name", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Requested as a parameterized List type so that Moshi resolves an element adapter for
   * MenuItemApiModel instead of a raw list.
   */
  private val listOfMenuItemApiModelAdapter: JsonAdapter<List<MenuItemApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemApiModel::class.java),
      emptySet(), "menuItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  override fun toString(): String = "GeneratedJsonAdapter(CategoryApiModelResponse)"

  override fun fromJson(reader: JsonReader): CategoryApiModelResponse {
    var description: String? = null
    var id: String? = null
    var menuItems: List<MenuItemApiModel>? = null
    var name: String? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under any known key throws unexpectedNull at once, because all five
        // properties are non-null.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> menuItems = listOfMenuItemApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("menuItems", "menuItems", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name, or the next hasNext and selectName
          // would start on the leftover value; unknown server fields are therefore ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here; a key
    // repeated in the object keeps its last value.
    return CategoryApiModelResponse(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        menuItems = menuItems ?: throw Util.missingProperty("menuItems", "menuItems", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryApiModelResponse?) {
    // Only non-null values can be written; a caller that needs null output wraps this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("menuItems")
    listOfMenuItemApiModelAdapter.toJson(writer, value_.menuItems)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
