/*
 * Reads and writes ProductImageUrlJson as a JSON object with the keys small, medium and large,
 * using one nullable string adapter for all three. No key is required. An empty object leaves
 * every field null, and ProductImageUrlAdapter.fromJson then turns those nulls into empty strings.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductImageUrlAdapter_ProductImageUrlJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductImageUrlAdapter.ProductImageUrlJson>() {
    /**
     * The key order here sets the indexes 0 to 2 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "medium", "large")

    /**
     * A single adapter serves all three fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "small")

    override fun toString(): String = "GeneratedJsonAdapter(ProductImageUrlAdapter.ProductImageUrlJson)"

    override fun fromJson(reader: JsonReader): ProductImageUrlAdapter.ProductImageUrlJson {
        var small: String? = null
        var medium: String? = null
        var large: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> small = nullableStringAdapter.fromJson(reader)
                1 -> medium = nullableStringAdapter.fromJson(reader)
                2 -> large = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are dropped, so they are lost after a read
                    // followed by a write.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"small":"a","extra":1} gives small "a" and leaves medium and large null.
        return ProductImageUrlAdapter.ProductImageUrlJson(
            small = small,
            medium = medium,
            large = large
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductImageUrlAdapter.ProductImageUrlJson?) {
        if (value_ == null) {
            // A null object is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        nullableStringAdapter.toJson(writer, value_.small)
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value_.medium)
        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.large)
        writer.endObject()
    }
}
