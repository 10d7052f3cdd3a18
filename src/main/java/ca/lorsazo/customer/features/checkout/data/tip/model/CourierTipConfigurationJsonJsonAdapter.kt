/*
 * Converts between CourierTipConfigurationJson and a JSON object with the keys "tiers" and
 * "limit". Reading stores each recognised key in a nullable local and skips unknown keys. It
 * builds the object only after the closing brace, so the keys may come in any order. Writing
 * always emits both keys in fixed order. Each element of the list is handled by whatever adapter
 * the Moshi instance provides for TierJson.
 */
package ca.lorsazo.customer.features.checkout.data.tip.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "REDUNDANT_VISIBILITY_MODIFIER")
internal class CourierTipConfigurationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourierTipConfigurationJson>() {
  /**
   * selectName returns the position in this list, 0 for "tiers" and 1 for "limit", and the when
   * branches below depend on it; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tiers", "limit")

  private val listOfTierJsonAdapter: JsonAdapter<List<TierJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TierJson::class.java),
      emptySet(), "tiers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "limit")

  /**
   * The capacity 49 is the exact text length: a 21-character prefix, 27 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CourierTipConfigurationJson").append(')') }

  override fun fromJson(reader: JsonReader): CourierTipConfigurationJson {
    var tiers: List<TierJson>? = null
    var limit: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails at once; a repeated key simply
        // overwrites the earlier value.
        0 -> tiers = listOfTierJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tiers",
            "tiers", reader)

        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are only detected here, after the whole object has been read, so they raise a
    // missing-property error rather than an unexpected-null one.
    return CourierTipConfigurationJson(
        tiers = tiers ?: throw Util.missingProperty("tiers", "tiers", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers who need nullable output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CourierTipConfigurationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tiers")
    listOfTierJsonAdapter.toJson(writer, value_.tiers)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }
}
