/*
 * Converts GroceriesCategoriesResponse to and from a JSON object with one required categories
 * array. Each element is handed to the Category adapter obtained from the supplied Moshi.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.model

import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class GroceriesCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroceriesCategoriesResponse>() {

    /**
     * selectName returns 0 for the categories key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    /**
     * Resolved once per adapter instance for the parameterized type List<Category>.
     */
    private val listOfCategoryAdapter: JsonAdapter<List<Category>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(),
        "categories"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroceriesCategoriesResponse)"
    }

    override fun fromJson(reader: JsonReader): GroceriesCategoriesResponse {
        // Stays null until the key is read; a repeated key overwrites the earlier list.
        var categories: List<Category>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, separately from a key that is absent,
                    // which is caught after the loop.
                    categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories",
                        "categories",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {} throws missingProperty, while {"categories":[]} yields an empty list.
        return GroceriesCategoriesResponse(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroceriesCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The written object always has exactly one key, categories, and no other fields.
        writer.beginObject()
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
    
}
