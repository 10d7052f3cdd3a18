/*
 * Reads and writes one line item JSON object as MissingItemsOrderDetailsItemJson. Keys are matched
 * by index against a fixed name table. Each value is handed to a per-type adapter taken from the
 * Moshi instance once, at construction. fromJson collects values in nullable locals until the
 * object ends, then checks the required fields and builds the data class. toJson writes all six
 * keys in the same fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "name", "specialInstructions",
            "notes", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "quantity")

    /**
     * Unlike the required-field path, a JSON null read through this adapter is kept as a Kotlin
     * null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "specialInstructions")

    private val nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter:
            JsonAdapter<List<MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson>?>
            = moshi.adapter<List<MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson>>(Types.newParameterizedType(List::class.java,
            MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson::class.java), emptySet(),
            "options")

    override fun fromJson(reader: JsonReader):
            MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared. If a key occurs twice, its last value wins.
        var id: String? = null
        var quantity: Int? = null
        var name: String? = null
        var specialInstructions: String? = null
        var notes: String? = null
        var options: List<MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson>?
                = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any key not listed.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails immediately, and the error
                // message includes the reader path.
                0 -> id = stringAdapter.fromJson(reader).apply {
                    if ( this == null) throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> quantity = intAdapter.fromJson(reader).apply {
                    if ( this == null) throw JsonDataException("Non-null value 'quantity' was null at ${reader.path}")
                }
                2 -> name = stringAdapter.fromJson(reader).apply {
                    if ( this == null) throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                3 -> specialInstructions = nullableStringAdapter.fromJson(reader)
                4 -> notes = nullableStringAdapter.fromJson(reader)
                5 -> options = nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter.fromJson(reader )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // unknown keys of any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here. For example,
        // {"id":"a","quantity":1,"name":"b"} succeeds with specialInstructions, notes and options
        // all null.
        return MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                quantity = quantity ?: throw JsonDataException("Required property 'quantity' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                specialInstructions = specialInstructions,
                notes = notes,
                options = options
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional fields still get their names written. Whether they appear in the output as
        // null or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("options")
        nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    /**
     * 69 is only the initial capacity of the builder, not a limit on the text.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(")
        append("MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson")
        append(')')
    }
}
