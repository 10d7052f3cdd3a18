/*
 * Converts between a JSON object and MissingItemsOrderDetailsItemOptionJson through Moshi.
 * fromJson matches each key against the options table, parses the value with one of the adapters
 * resolved from the Moshi instance at construction, keeps it in a nullable local, and builds the
 * object only after the whole JSON object is read. toJson writes the four keys in a fixed order.
 * The options table and the when branches must agree on index order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused_parameter")
class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsItemOptionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissingItemsOrderDetailsItemOptionJson>() {
    /**
     * selectName returns the position of the key in this list, so the branch numbers 0 to 3 in
     * fromJson depend on this order. Reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "optionGroup",
        "optionItem",
        "quantity",
        "notes"
    )

    /**
     * optionGroup and optionItem share this adapter, because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "optionGroup"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "quantity"
    )
    /**
     * This has the same String type as stringAdapter but is typed nullable. A JSON null for notes
     * therefore becomes null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "notes"
    )

    override fun fromJson(reader: JsonReader): MissingItemsOrderDetailsItemOptionJson {
        var optionGroup: String? = null
        var optionItem: String? = null
        var quantity: Int? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed name and value together, so extra fields are
                    // ignored instead of desynchronising the reader.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here, with the reader's path. An
                // absent key only fails later, when the object is built.
                0 -> optionGroup = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'optionGroup' was null at ${reader.path}"
                    )
                1 -> optionItem = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'optionItem' was null at ${reader.path}"
                    )
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'quantity' was null at ${reader.path}"
                    )
                // notes is optional, so both an absent key and an explicit null leave it null.
                3 -> notes = nullableStringAdapter.fromJson(reader)
            }
        }
        // Required keys are checked only after the object is closed, so they may appear in any
        // order. If a key is repeated, its last value wins.
        reader.endObject()
        return MissingItemsOrderDetailsItemOptionJson(
            optionGroup = optionGroup
                ?: throw JsonDataException("Required property 'optionGroup' missing at ${reader.path}"),
            optionItem = optionItem
                ?: throw JsonDataException("Required property 'optionItem' missing at ${reader.path}"),
            quantity = quantity
                ?: throw JsonDataException("Required property 'quantity' missing at ${reader.path}"),
            notes = notes
        )
    }

    override fun toJson(writer: JsonWriter, value: MissingItemsOrderDetailsItemOptionJson?) {
        // The adapter itself never accepts a null value; callers that must write null have to wrap
        // it with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionGroup")
        stringAdapter.toJson(writer, value.optionGroup)
        writer.name("optionItem")
        stringAdapter.toJson(writer, value.optionItem)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        // notes is always named even when null; whether it appears as "notes":null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson)"
}
