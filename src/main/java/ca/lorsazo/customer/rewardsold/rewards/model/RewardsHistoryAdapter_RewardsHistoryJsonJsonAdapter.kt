/*
 * Reads and writes RewardsHistoryJson as a JSON object with "entries" and "balance" keys. Each
 * value goes through a Moshi adapter that the constructor obtains once. fromJson matches key names
 * against a prebuilt options table and keeps the values in local variables. It builds the object
 * only after the closing brace, so the keys may come in any order. toJson always writes both keys.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsHistoryAdapter_RewardsHistoryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsHistoryAdapter.RewardsHistoryJson>() {
  /**
   * The order of names here sets the selectName results: 0 is entries, 1 is balance, and -1 is any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entries", "balance")

  private val listOfRewardsHistoryEntryAdapter: JsonAdapter<List<RewardsHistoryEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RewardsHistoryEntry::class.java), emptySet(), "entries")

  private val nullableRewardsPointsAdapter: JsonAdapter<RewardsPoints?> =
      moshi.adapter(RewardsPoints::class.java, emptySet(), "balance")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("RewardsHistoryAdapter.RewardsHistoryJson").append(')')
  }

  override fun fromJson(reader: JsonReader): RewardsHistoryAdapter.RewardsHistoryJson {
    var entries: List<RewardsHistoryEntry>? = null
    var balance: RewardsPoints? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for entries fails at once; a missing entries key fails later, when
        // the object is built.
        0 -> entries = listOfRewardsHistoryEntryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entries", "entries", reader)
        // Balance may be null or missing; in both cases it stays null, which
        // RewardsHistoryAdapter.fromJson then turns into None.
        1 -> balance = nullableRewardsPointsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardsHistoryAdapter.RewardsHistoryJson(
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
        balance = balance
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardsHistoryAdapter.RewardsHistoryJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    listOfRewardsHistoryEntryAdapter.toJson(writer, value.entries)
    writer.name("balance")
    nullableRewardsPointsAdapter.toJson(writer, value.balance)
    writer.endObject()
  }
}
