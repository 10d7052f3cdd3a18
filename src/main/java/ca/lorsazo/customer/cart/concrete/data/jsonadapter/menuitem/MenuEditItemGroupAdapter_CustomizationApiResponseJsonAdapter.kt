/*
 * Reads and writes MenuEditItemGroupAdapter.CustomizationApiResponse as a JSON object keyed id,
 * name, min, max and options. Each value goes to an adapter taken from the Moshi instance once, at
 * construction. fromJson collects known keys into nullable locals, skips the rest, and checks
 * required fields only after the object closes. toJson writes all five keys in a fixed order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MenuEditItemGroupAdapter_CustomizationApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MenuEditItemGroupAdapter.CustomizationApiResponse>() {
    /**
     * The index of each name is the case number that selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "min", "max",
        "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "min")

    /**
     * Uses the boxed Int type so that a JSON null for max reads as null instead of failing, as it
     * would through intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "max")

    private val listOfCartMenuItemOptionsAdapter: JsonAdapter<List<CartMenuItemOptions>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartMenuItemOptions::class.java), emptySet(),
        "options")

    override fun toString(): String = "GeneratedJsonAdapter(MenuEditItemGroupAdapter.CustomizationApiResponse)"

    override fun fromJson(reader: JsonReader): MenuEditItemGroupAdapter.CustomizationApiResponse {
        var id: String? = null
        var name: String? = null
        var min: Int? = null
        var max: Int? = null
        var options: List<CartMenuItemOptions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. If a known key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                        reader)
                3 -> max = nullableIntAdapter.fromJson(reader)
                4 -> options = listOfCartMenuItemOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
            }
        }
        reader.endObject()
        // Required fields are checked only here, so a missing id, name, min or options throws a
        // missing-property error. For example, {"id":"a","name":"b","min":0,"options":[]} builds a
        // response with max null.
        return MenuEditItemGroupAdapter.CustomizationApiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max,
            options = options ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuEditItemGroupAdapter.CustomizationApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        // The max key is written even when the value is null, and whether it then appears depends
        // on the writer's serializeNulls setting.
        writer.name("max")
        nullableIntAdapter.toJson(writer, value_.max)
        writer.name("options")
        listOfCartMenuItemOptionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
