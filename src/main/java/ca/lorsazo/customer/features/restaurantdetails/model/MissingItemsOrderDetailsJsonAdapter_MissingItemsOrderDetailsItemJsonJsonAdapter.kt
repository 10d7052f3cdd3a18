/*
 * Converts one line item of a missing-items order between JSON and
 * MissingItemsOrderDetailsItemJson. The constructor gets the key table and the value adapters from
 * Moshi once, and toJson and fromJson share them on every call. toJson writes the seven keys in a
 * fixed order. fromJson reads keys in any order, keeps the last value seen for a repeated key,
 * ignores unknown keys, and checks required fields only after the object closes. id, quantity,
 * name and priceCategory are required and non-null, while specialInstructions, notes and options
 * may be null or absent.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MissingItemsOrderDetailsItemJson>() {
    /**
     * Key table matched by reader.selectName; its positions 0 to 6 are the branch numbers in
     * fromJson, so reordering the keys here means renumbering those branches.
     */
    private val options: Options

    /**
     * Shared by the three required text fields id, name and priceCategory.
     */
    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    /**
     * Used for specialInstructions and notes, where a JSON null is stored as null rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter:
        JsonAdapter<List<MissingItemsOrderDetailsItemOptionJson>?>

    init {
        val options = Options.of(
            "id",
            "quantity",
            "name",
            "specialInstructions",
            "notes",
            "options",
            "priceCategory"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "quantity")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "specialInstructions")
        // The element type is given as a parameterized List type so Moshi can choose the adapter
        // for each option object; a JSON null for the whole list is accepted.
        this.nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter =
            moshi.adapter(
                newParameterizedType(
                    List::class.java,
                    MissingItemsOrderDetailsItemOptionJson::class.java
                ),
                emptySet,
                "options"
            )
    }

    /**
     * Passes every key to the writer even when its value is null; the writer's serializeNulls
     * setting decides whether a null pair actually appears in the output.
     */
    public override fun toJson(writer: JsonWriter, value_: MissingItemsOrderDetailsItemJson?) {
        if (value_ == null) {
            // A null item is refused outright; callers that need nulls handled must use the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity)

        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)

        writer.name("specialInstructions")
        this.nullableStringAdapter.toJson(writer, value_.specialInstructions)

        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value_.notes)

        writer.name("options")
        this.nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter.toJson(
            writer,
            value_.options
        )

        writer.name("priceCategory")
        this.stringAdapter.toJson(writer, value_.priceCategory)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(90)
        sb.append("GeneratedJsonAdapter(").append("MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson")
            .append(')')
        val string = sb.toString()
        return string
    }

    /**
     * Example: {"id":"a","quantity":2,"name":"Soup","x":1,"priceCategory":"p"} gives quantity 2,
     * skips x through the -1 branch, and leaves specialInstructions, notes and options null.
     */
    public override fun fromJson(reader: JsonReader): MissingItemsOrderDetailsItemJson {
        var id: String? = null
        var quantity: Int? = null
        var name: String? = null
        var specialInstructions: String? = null
        var notes: String? = null
        var options: List<MissingItemsOrderDetailsItemOptionJson>? = null
        var priceCategory: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails at once, separately from
                    // the absent-key check after the loop.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    quantity = this.intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw unexpectedNull("quantity", "quantity", reader)
                    }
                }

                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    specialInstructions = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    notes = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    options =
                        this.nullableListOfMissingItemsOrderDetailsItemOptionJsonAdapter.fromJson(
                            reader
                        )
                }

                6 -> {
                    priceCategory = this.stringAdapter.fromJson(reader)
                    if (priceCategory == null) {
                        throw unexpectedNull("priceCategory", "priceCategory", reader)
                    }
                }

                -1 -> {
                    // Both the name and its whole value, including any nested object or array,
                    // must be skipped to keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a required key missing anywhere in the object
        // throws here; optional fields simply stay null.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (quantity == null) {
            throw missingProperty("quantity", "quantity", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (priceCategory == null) {
            throw missingProperty("priceCategory", "priceCategory", reader)
        }

        val instance = MissingItemsOrderDetailsItemJson(
            id!!,
            quantity!!,
            name!!,
            specialInstructions,
            notes,
            options,
            priceCategory!!
        )
        return instance
    }
}
