/*
 * Converts RewardsHistory to and from a JSON object holding "entries" and "balance". Each entry is
 * handled by a list adapter that Moshi resolves per element type, so it uses whatever adapter
 * Moshi has for RewardsHistoryEntry. Reading records both keys, skips others, and throws if either
 * one is null or missing. Writing emits entries and then balance.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsHistoryJsonAdapter(moshi: Moshi): JsonAdapter<RewardsHistory>() {
    /**
     * Index 0 is entries and index 1 is balance, and the when branches below match those indices.
     */
    private val options = JsonReader.Options.of("entries", "balance")
    /**
     * Moshi builds this from its own adapter for RewardsHistoryEntry, applied to each element of
     * the JSON array.
     */
    private val listOfRewardsHistoryEntryAdapter = moshi.adapter<List<RewardsHistoryEntry>>(
        Types.newParameterizedType(List::class.java, RewardsHistoryEntry::class.java), setOf(),
        "entries")
    /**
     * An Option of RewardsPoints needs an Option adapter registered in Moshi; its inner
     * RewardsPoints can come from RewardsPointsJsonAdapter.
     */
    private val optionOfRewardsPointsAdapter = moshi.adapter<Option<RewardsPoints>>(
        Types.newParameterizedType(Option::class.java, RewardsPoints::class.java), setOf(),
        "balance")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RewardsHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardsHistory {
        var entries: List<RewardsHistoryEntry>? = null
        var balance: Option<RewardsPoints>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either key throws at once instead of leaving the local
                // unset.
                0 -> entries = listOfRewardsHistoryEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entries", "entries", reader)
                1 -> balance = optionOfRewardsPointsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("balance", "balance", reader)
            }
        }
        reader.endObject()
        // An empty entries array is accepted and gives an empty list; only a missing or null key
        // fails.
        return RewardsHistory(
            entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsHistory?) {
        // Null input is rejected; use nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listOfRewardsHistoryEntryAdapter.toJson(writer, value_.entries)
        writer.name("balance")
        optionOfRewardsPointsAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
