/*
 * Parses and writes the history JSON object with Moshi's streaming reader and writer. The entries
 * list and the balance go to delegate adapters that are fetched from the shared Moshi instance
 * when this adapter is built. fromJson stores each field in a local variable as its name appears,
 * so keys may come in any order. It builds the object only after the closing brace is read.
 */
package ca.lorsazo.customer.features.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsHistoryAdapter_RewardsHistoryJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsHistoryAdapter.RewardsHistoryJson>() {

    /**
     * The positions 0 and 1 here are the branch numbers in fromJson, so reordering these names
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries", "balance")

    private val listOfRewardsHistoryEntryAdapter: JsonAdapter<List<RewardsHistoryEntry>> =
        moshi.adapter<List<RewardsHistoryEntry>>(Types.newParameterizedType(List::class.java, RewardsHistoryEntry::class.java), emptySet(), "entries")

    private val nullableRewardsPointsAdapter: JsonAdapter<RewardsPoints?> =
        moshi.adapter<RewardsPoints?>(RewardsPoints::class.java, emptySet(), "balance")

    override fun toString(): String = buildString(capacity = 62) {
            append("GeneratedJsonAdapter(").append("RewardsHistoryAdapter.RewardsHistoryJson").append(')')
        }

    override fun fromJson(reader: JsonReader): RewardsHistoryAdapter.RewardsHistoryJson? {
        var entries: List<RewardsHistoryEntry>? = null
        var balance: RewardsPoints? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options, and its value is skipped, so extra keys are
            // ignored rather than failing the parse.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for entries throws here at once, while a missing key
                    // is caught after the loop instead.
                    entries = this.listOfRewardsHistoryEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                }
                1 -> {
                    // Null is accepted here, and a repeated key overwrites the earlier value.
                    balance = nullableRewardsPointsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RewardsHistoryAdapter.RewardsHistoryJson(
            entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
            balance = balance,
        )
    }

    /**
     * A null top-level value is rejected, so callers that need null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RewardsHistoryAdapter.RewardsHistoryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listOfRewardsHistoryEntryAdapter.toJson(writer, value_.entries)
        writer.name("balance")
        nullableRewardsPointsAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
