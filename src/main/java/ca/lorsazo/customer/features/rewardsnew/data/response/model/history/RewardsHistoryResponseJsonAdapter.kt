/*
 * Reads and writes the single-key object that wraps the rewards history list. Each element is
 * handled by the adapter Moshi supplies for RewardsHistoryEntry, so element rules such as required
 * keys come from there. The entries key is required, and a null value or an absent key throws.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RewardsHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardsHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entries")

  /**
   * Built from a parameterized List type, so Moshi returns a list adapter that hands each element
   * to the entry adapter.
   */
  private val listOfRewardsHistoryEntryAdapter: JsonAdapter<List<RewardsHistoryEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardsHistoryEntry::class.java),
      emptySet(), "entries")

  /**
   * 44 = 21 prefix characters + 22 for the type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RewardsHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): RewardsHistoryResponse {
    var entries: List<RewardsHistoryEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> entries = listOfRewardsHistoryEntryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entries", "entries", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardsHistoryResponse(
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardsHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    listOfRewardsHistoryEntryAdapter.toJson(writer, value.entries)
    writer.endObject()
  }
}
