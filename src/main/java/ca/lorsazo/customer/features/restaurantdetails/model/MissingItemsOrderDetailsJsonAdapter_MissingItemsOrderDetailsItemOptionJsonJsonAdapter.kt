/*
 * Converts one chosen option of a line item between JSON and
 * MissingItemsOrderDetailsItemOptionJson, following the same flow as the line item adapter. Moshi
 * supplies the key table and value adapters once, toJson writes optionGroup, optionItem, quantity
 * and notes in that order, and fromJson reads them in any order. optionGroup, optionItem and
 * quantity must be present and non-null, notes may be null or absent, and unknown keys are
 * skipped.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsItemOptionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MissingItemsOrderDetailsItemOptionJson>() {
    private val options: Options

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Positions 0 to 3 here are the branch numbers in fromJson, so a new key needs a matching
        // branch.
        val options = Options.of("optionGroup", "optionItem", "quantity", "notes")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // One text adapter serves both optionGroup and optionItem.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "optionGroup")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "quantity")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "notes")
    }

    /**
     * Nulls are handed to the writer, and its serializeNulls setting decides whether notes: null
     * is emitted.
     */
    public override fun toJson(writer: JsonWriter, value_: MissingItemsOrderDetailsItemOptionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("optionGroup")
        this.stringAdapter.toJson(writer, value_.optionGroup)

        writer.name("optionItem")
        this.stringAdapter.toJson(writer, value_.optionItem)

        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity)

        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value_.notes)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(96)
        sb.append("GeneratedJsonAdapter(").append("MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemOptionJson")
            .append(')')
        val string = sb.toString()
        return string
    }

    /**
     * Example: {"optionGroup":"Size","optionItem":"Large","quantity":1} yields notes null;
     * dropping quantity makes the check after endObject throw.
     */
    public override fun fromJson(reader: JsonReader): MissingItemsOrderDetailsItemOptionJson {
        var optionGroup: String? = null
        var optionItem: String? = null
        var quantity: Int? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    optionGroup = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required key throws while reading, before the absent-key
                    // checks run.
                    if (optionGroup == null) {
                        throw unexpectedNull("optionGroup", "optionGroup", reader)
                    }
                }

                1 -> {
                    optionItem = this.stringAdapter.fromJson(reader)
                    if (optionItem == null) {
                        throw unexpectedNull("optionItem", "optionItem", reader)
                    }
                }

                2 -> {
                    quantity = this.intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw unexpectedNull("quantity", "quantity", reader)
                    }
                }

                3 -> {
                    notes = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Skipping the unknown name and its full value keeps the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the three required fields are checked here; a missing notes stays null.
        if (optionGroup == null) {
            throw missingProperty("optionGroup", "optionGroup", reader)
        }
        if (optionItem == null) {
            throw missingProperty("optionItem", "optionItem", reader)
        }
        if (quantity == null) {
            throw missingProperty("quantity", "quantity", reader)
        }

        val instance = MissingItemsOrderDetailsItemOptionJson(
            optionGroup!!,
            optionItem!!,
            quantity!!,
            notes
        )
        return instance
    }
}
