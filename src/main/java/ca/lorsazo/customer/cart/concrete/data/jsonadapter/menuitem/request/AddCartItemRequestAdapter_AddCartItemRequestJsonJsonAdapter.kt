/*
 * Reads and writes AddCartItemRequestAdapter.AddCartItemRequestJson as a JSON object keyed id,
 * selection, specialInstructions and customizations, using adapters taken from the Moshi instance
 * at construction. fromJson gathers known keys into nullable locals, ignores unknown ones, and
 * requires id and selection once the object ends. toJson writes all four keys in a fixed order.
 * Each customization element is handled by the adapter Moshi supplies for
 * UpdateCartItemCategoryRequestJson.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AddCartItemRequestAdapter_AddCartItemRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCartItemRequestAdapter.AddCartItemRequestJson>() {
    /**
     * Positions in this list are the indices that selectName returns in fromJson, from id at 0 to
     * customizations at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "selection",
        "specialInstructions", "customizations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "selection")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "specialInstructions")

    private val nullableListOfUpdateCartItemCategoryRequestJsonAdapter: JsonAdapter<List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson::class.java), emptySet(), "customizations")

    override fun toString(): String = "GeneratedJsonAdapter(AddCartItemRequestAdapter.AddCartItemRequestJson)"

    override fun fromJson(reader: JsonReader): AddCartItemRequestAdapter.AddCartItemRequestJson {
        var id: String? = null
        var selection: Int? = null
        var specialInstructions: String? = null
        var customizations: List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If a known key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> selection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selection",
                        "selection", reader)
                2 -> specialInstructions = nullableStringAdapter.fromJson(reader)
                // A missing or null customizations key leaves the list null, while an empty JSON
                // array gives an empty list.
                3 -> customizations = nullableListOfUpdateCartItemCategoryRequestJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"x","selection":2} builds id x and selection 2 with both optional
        // fields null, while leaving out selection throws a missing-property error.
        return AddCartItemRequestAdapter.AddCartItemRequestJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            selection = selection ?: throw Util.missingProperty("selection", "selection", reader),
            specialInstructions = specialInstructions,
            customizations = customizations
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCartItemRequestAdapter.AddCartItemRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("selection")
        intAdapter.toJson(writer, value_.selection)
        writer.name("specialInstructions")
        // Optional fields still get their key written, and with a null value the key's presence
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.specialInstructions)
        writer.name("customizations")
        nullableListOfUpdateCartItemCategoryRequestJsonAdapter.toJson(writer, value_.customizations)
        writer.endObject()
    }
}
