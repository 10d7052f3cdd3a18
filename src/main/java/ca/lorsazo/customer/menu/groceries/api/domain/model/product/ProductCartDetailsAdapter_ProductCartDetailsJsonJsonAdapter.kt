/*
 * Reads and writes ProductCartDetailsAdapter.ProductCartDetailsJson as a JSON object with the keys
 * canInstantAdd and menuV1OptionInfo. Each value is handled by an adapter taken from the Moshi
 * instance at construction. fromJson collects the fields, in any order, into nullable locals and
 * builds the object only once the whole JSON object has been read. toJson writes both keys every
 * time.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCartDetailsAdapter_ProductCartDetailsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCartDetailsAdapter.ProductCartDetailsJson>() {
    /**
     * selectName returns the position of a matched key in this list, 0 for canInstantAdd and 1 for
     * menuV1OptionInfo, or -1 for any other key, so the when branches below must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canInstantAdd", "menuV1OptionInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canInstantAdd")

    private val nullableProductMenuV1OptionInfoAdapter: JsonAdapter<ProductMenuV1OptionInfo?> =
        moshi.adapter(ProductMenuV1OptionInfo::class.java, emptySet(), "menuV1OptionInfo")

    override fun toString(): String = "GeneratedJsonAdapter(ProductCartDetailsAdapter.ProductCartDetailsJson)"

    override fun fromJson(reader: JsonReader): ProductCartDetailsAdapter.ProductCartDetailsJson {
        // Both locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one that did.
        var canInstantAdd: Boolean? = null
        var menuV1OptionInfo: ProductMenuV1OptionInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null for canInstantAdd fails here at once instead of reaching the
                // missing-key check.
                0 -> canInstantAdd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canInstantAdd",
                            "canInstantAdd",
                            reader
                        )
                // menuV1OptionInfo may be absent or null, and in either case it stays null.
                1 -> menuV1OptionInfo = nullableProductMenuV1OptionInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, which leaves the reader at the
                    // next key even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected, and a later one overwrites an earlier one; for example,
        // {"canInstantAdd":false} gives false with a null menuV1OptionInfo, while {} throws here.
        return ProductCartDetailsAdapter.ProductCartDetailsJson(
            canInstantAdd = canInstantAdd ?: throw Util.missingProperty("canInstantAdd", "canInstantAdd", reader),
            menuV1OptionInfo = menuV1OptionInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCartDetailsAdapter.ProductCartDetailsJson?) {
        // A null object is refused rather than written as JSON null; wrapping with nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canInstantAdd")
        booleanAdapter.toJson(writer, value_.canInstantAdd)
        writer.name("menuV1OptionInfo")
        // The key is written even when menuV1OptionInfo is null, and the nested adapter decides
        // the value that follows it.
        nullableProductMenuV1OptionInfoAdapter.toJson(writer, value_.menuV1OptionInfo)
        writer.endObject()
    }
}
