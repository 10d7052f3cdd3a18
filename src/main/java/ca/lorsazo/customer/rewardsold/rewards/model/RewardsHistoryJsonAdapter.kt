/*
 * Converts JSON objects to and from RewardsHistory, which pairs a list of entries with an Option
 * balance. entries goes through a List<RewardsHistoryEntry> adapter, which uses the entry adapter
 * Moshi supplies for each element. balance goes through an Option<RewardsPoints> adapter. Both
 * keys are required when reading and always written when writing.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RewardsHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsHistory>() {
    /**
     * Index 0 is entries and 1 is balance, matching fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries", "balance")

    /**
     * The parameterized List type lets Moshi build a collection adapter that delegates each
     * element to the RewardsHistoryEntry adapter.
     */
    private val listOfRewardsHistoryEntryAdapter: JsonAdapter<List<RewardsHistoryEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RewardsHistoryEntry::class.java),
        emptySet(), "entries")

    private val optionOfRewardsPointsAdapter: JsonAdapter<Option<RewardsPoints>> =
            moshi.adapter(Types.newParameterizedType(Option::class.java, RewardsPoints::class.java),
        emptySet(), "balance")

    /**
     * Capacity 36 equals 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(")
            append("RewardsHistory")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RewardsHistory {
        var entries: List<RewardsHistoryEntry>? = null
        var balance: Option<RewardsPoints>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list, which is accepted; only a null result
                    // throws.
                    entries = listOfRewardsHistoryEntryAdapter.fromJson(reader)
                    if (entries == null) {
                        throw Util.unexpectedNull("entries",
                            "entries", reader)
                    }
                }
                1 -> {
                    // The balance Option must itself be non-null, even though what it holds is
                    // optional.
                    balance = optionOfRewardsPointsAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"entries":[]} reads entries, then throws missingProperty for balance.
        return RewardsHistory(
            entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RewardsHistory?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // entries is written before balance, in the same order as options.
        writer.beginObject()
        writer.name("entries")
        listOfRewardsHistoryEntryAdapter.toJson(writer, value_.entries)
        writer.name("balance")
        optionOfRewardsPointsAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
