/*
 * Converts MenuItemApiResponse to and from a JSON object with the keys categories and
 * restaurantId. The list and the string are handed to adapters taken from the given Moshi. Reading
 * requires both keys to be present and non-null, and writing requires a non-null value.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MenuItemApiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemApiResponse>() {
    /**
     * The order matters: selectName returns 0 for categories and 1 for restaurantId, and the when
     * branches in fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "restaurantId")

    private val listOfCategoryApiModelResponseAdapter: JsonAdapter<List<CategoryApiModelResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryApiModelResponse::class.java),
            emptySet(), "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "restaurantId")

    override fun toString(): String = "GeneratedJsonAdapter(${"MenuItemApiResponse"})"

    override fun fromJson(reader: JsonReader): MenuItemApiResponse {
        var categories: List<CategoryApiModelResponse>? = null
        var restaurantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both the name and its whole value
            // are skipped and extra fields are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away rather than counting as absent.
                0 -> categories = listOfCategoryApiModelResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categories", "categories", reader)
                1 -> restaurantId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("restaurantId", "restaurantId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error; a repeated key keeps the last value read.
        return MenuItemApiResponse(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryApiModelResponseAdapter.toJson(writer, value_.categories)
        writer.name("restaurantId")
        stringAdapter.toJson(writer, value_.restaurantId)
        writer.endObject()
    }
}
