/*
 * Reads and writes AssuranceDetailsJson as a JSON object with the keys accountVerified and
 * cardHolderAuthenticated. fromJson matches keys through a prebuilt Options table, keeps each
 * value in a nullable local, skips unknown keys, and checks for missing keys only after the object
 * closes. toJson writes both keys in the same order, and both directions use one Boolean adapter
 * from Moshi.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.data.model.adapters.AssuranceDetailsJsonAdapter.AssuranceDetailsJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AssuranceDetailsJsonAdapter_AssuranceDetailsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssuranceDetailsJson>() {
  /**
   * Index 0 is accountVerified and index 1 is cardHolderAuthenticated, matching the when branches
   * below. Any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountVerified", "cardHolderAuthenticated")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accountVerified")

  override fun toJson(writer: JsonWriter, value_: AssuranceDetailsJson?) {
    // A null top-level value throws instead of being written as JSON null. Wrap the adapter with
    // nullSafe() when null must be allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountVerified")
    booleanAdapter.toJson(writer, value_.accountVerified)
    writer.name("cardHolderAuthenticated")
    booleanAdapter.toJson(writer, value_.cardHolderAuthenticated)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(").append("AssuranceDetailsJsonAdapter.AssuranceDetailsJson")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): AssuranceDetailsJson {
    // A null left after the loop means the key never appeared. A repeated key overwrites the
    // earlier value.
    var accountVerified: Boolean? = null
    var cardHolderAuthenticated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountVerified = booleanAdapter.fromJson(reader)
          // A present key holding JSON null fails here with unexpectedNull, not with the
          // missingProperty error raised after the loop.
          if (accountVerified == null) {
            throw Util.unexpectedNull("accountVerified", "accountVerified", reader)
          }
        }
        1 -> {
          cardHolderAuthenticated = booleanAdapter.fromJson(reader)
          if (cardHolderAuthenticated == null) {
            throw Util.unexpectedNull("cardHolderAuthenticated", "cardHolderAuthenticated", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name was skipped first, so the value is discarded here and unknown keys
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"accountVerified":true} leaves cardHolderAuthenticated null, so the second
    // check throws missingProperty for it.
    if (accountVerified == null) {
      throw Util.missingProperty("accountVerified", "accountVerified", reader)
    }
    if (cardHolderAuthenticated == null) {
      throw Util.missingProperty("cardHolderAuthenticated", "cardHolderAuthenticated", reader)
    }
    return AssuranceDetailsJson(
        accountVerified = accountVerified,
        cardHolderAuthenticated = cardHolderAuthenticated
    )
  }
}
