/*
 * Reads a menu item JSON object into a MenuItemAdapter.MenuItemJson and writes one back out
 * through Moshi. fromJson matches each key against the options list and passes its value to one of
 * five delegate adapters, which are fetched from Moshi at construction. It checks the required
 * values only after the whole object has been read. toJson writes all nine keys in a fixed order
 * through the same delegates, which are the only state the adapter keeps.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuItemAdapter_MenuItemJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<MenuItemAdapter.MenuItemJson>() {
    /**
     * selectName reports a key's index in this list, so "id" is 0 and "isPrimary" is 8. The when
     * branches in fromJson must keep the same numbering if a key is added or moved.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "description", "centsPrice", "available", "options",
                    "imageUrl", "mediumImageUrl", "isPrimary")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the same String type as stringAdapter but is typed to allow null. It serves
     * description, imageUrl and mediumImageUrl and keeps their nulls, while nulls for id and name
     * are rejected at their call sites.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "centsPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "available")

    /**
     * The List<MenuItemOption> type is built at runtime, so each element goes through Moshi's
     * adapter for MenuItemOption.
     */
    private val listOfMenuItemOptionAdapter: JsonAdapter<List<MenuItemOption>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, MenuItemOption::class.java),
                    emptySet(), "options")

    /**
     * Each local starts null, so after the loop a null means the key never appeared; an explicit
     * null for a non-null property fails inside the loop instead. For
     * {"id":"a","name":"Tea","centsPrice":250,"available":true,"isPrimary":false}, every required
     * value is set, and description, both image URLs and options stay null.
     */
    override fun fromJson(reader: JsonReader): MenuItemAdapter.MenuItemJson {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var centsPrice: Long? = null
        var available: Boolean? = null
        var options: List<MenuItemOption>? = null
        var imageUrl: String? = null
        var mediumImageUrl: String? = null
        var isPrimary: Boolean? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and both its name and its value are skipped, so extra fields
            // are ignored. A repeated key overwrites the value read earlier.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> centsPrice = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'centsPrice' was null at ${reader.path}")
                4 -> available = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'available' was null at ${reader.path}")
                5 -> options = listOfMenuItemOptionAdapter.fromJson(reader)
                ?: throw JsonDataException(
                        "Non-null value 'options_' was null at ${reader.path}")
                6 -> imageUrl = nullableStringAdapter.fromJson(reader)
                7 -> mediumImageUrl = nullableStringAdapter.fromJson(reader)
                8 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'isPrimary' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // id, name, centsPrice, available and isPrimary throw here if their key was absent.
        // options is left out so the class default fills it, and the copy below replaces that
        // default only when a list was read.
        val result = MenuItemAdapter.MenuItemJson(id = id
                ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                name = name
                        ?: throw JsonDataException(
                                "Required property 'name' missing at ${reader.path}"),
                description = description,
                centsPrice = centsPrice ?: throw JsonDataException(
                        "Required property 'centsPrice' missing at ${reader.path}"),
                available = available ?: throw JsonDataException(
                        "Required property 'available' missing at ${reader.path}"),
                imageUrl = imageUrl,
                mediumImageUrl = mediumImageUrl,
                isPrimary = isPrimary ?: throw JsonDataException(
                        "Required property 'isPrimary' missing at ${reader.path}"))
        // Keep the default options when the JSON has none.
        return result.copy(options = options ?: result.options)
    }

    /**
     * A null value is rejected, so callers that need nulls must wrap the adapter with nullSafe.
     * Every key is named even when its value is null, in the same order as the options list, and
     * the writer decides how a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value: MenuItemAdapter.MenuItemJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("centsPrice")
        longAdapter.toJson(writer, value.centsPrice)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("options")
        listOfMenuItemOptionAdapter.toJson(writer, value.options)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("mediumImageUrl")
        nullableStringAdapter.toJson(writer, value.mediumImageUrl)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuItemAdapter.MenuItemJson)"
}
