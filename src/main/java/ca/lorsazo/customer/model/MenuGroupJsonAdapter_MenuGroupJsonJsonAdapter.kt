/*
 * Reads and writes MenuGroupJson with Moshi's streaming API. fromJson matches each key against a
 * fixed option table and keeps the values in locals. It builds the result only after endObject,
 * once it knows whether the required id and name were seen. toJson writes the six keys in a fixed
 * order, using the same per-type adapters the reader uses.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuGroupJsonAdapter_MenuGroupJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroupJsonAdapter.MenuGroupJson>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "menuItems", "allowPickup", "allowDelivery")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(), "menuItems")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is read as null instead of failing
     * as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allowPickup")

    override fun fromJson(reader: JsonReader): MenuGroupJsonAdapter.MenuGroupJson {
        // Each local starts as null. A key that appears twice overwrites the earlier value, and a
        // key that never appears leaves null.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var menuItems: List<MenuItem>? = null
        var allowPickup: Boolean? = null
        var allowDelivery: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for id fails at once, while a missing id is only caught
                    // after the loop.
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                    }
                }
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    menuItems = nullableListOfMenuItemAdapter.fromJson(reader)
                }
                4 -> allowPickup = nullableBooleanAdapter.fromJson(reader)
                5 -> allowDelivery = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects or arrays included, are
                    // skipped, so unknown keys do not stop parsing.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // The elvis throws report the path after endObject. Optional fields pass through as null,
        // and MenuGroupJsonAdapter.fromJson replaces them with defaults.
        return MenuGroupJsonAdapter.MenuGroupJson(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                description = description,
                menuItems = menuItems,
                allowPickup = allowPickup,
                allowDelivery = allowDelivery
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuGroupJsonAdapter.MenuGroupJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // The names of nullable fields are always written. Whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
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

    override fun toString(): String = "GeneratedJsonAdapter(MenuGroupJsonAdapter.MenuGroupJson)"
}
