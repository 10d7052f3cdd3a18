/*
 * Reads and writes D3SecureResponseJson as a JSON object with four required string keys: PaReq,
 * MD, TermUrl and postUrl. A single string adapter serves all four. fromJson keeps each value in a
 * nullable local until the object ends, skips keys it does not know and then checks that every key
 * was found. An explicit null fails at once with unexpectedNull, while an absent key fails after
 * the loop with missingProperty. Keys must match exactly, including case: "pareq" is treated as
 * unknown and skipped, so PaReq is then reported as missing.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderAsyncJsonAdapter.D3SecureResponseJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderAsyncJsonAdapter_D3SecureResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<D3SecureResponseJson>() {
  /**
   * The index of each key here must match its when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PaReq", "MD", "TermUrl", "postUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "PaReq")

  override fun toString(): String = "GeneratedJsonAdapter(OrderAsyncJsonAdapter.D3SecureResponseJson)"

  override fun fromJson(reader: JsonReader): D3SecureResponseJson {
    var PaReq: String? = null
    var MD: String? = null
    var TermUrl: String? = null
    var postUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only a JSON null reaches this throw; a wrong value type fails inside the string adapter.
        0 -> PaReq = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("PaReq", "PaReq", reader)
        1 -> MD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MD", "MD", reader)
        2 -> TermUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("TermUrl", "TermUrl", reader)
        3 -> postUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("postUrl", "postUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unknown value whole, including nested structures, so the loop stays aligned
          // on keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"PaReq":"a","MD":"b","TermUrl":"c"} fails here with missingProperty for
    // postUrl.
    return D3SecureResponseJson(
        PaReq = PaReq ?: throw Util.missingProperty("PaReq", "PaReq", reader),
        MD = MD ?: throw Util.missingProperty("MD", "MD", reader),
        TermUrl = TermUrl ?: throw Util.missingProperty("TermUrl", "TermUrl", reader),
        postUrl = postUrl ?: throw Util.missingProperty("postUrl", "postUrl", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: D3SecureResponseJson?) {
    // A null top-level value is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the four keys in a fixed order, regardless of the order they had in the input.
    writer.beginObject()
    writer.name("PaReq")
    stringAdapter.toJson(writer, value_.PaReq)
    writer.name("MD")
    stringAdapter.toJson(writer, value_.MD)
    writer.name("TermUrl")
    stringAdapter.toJson(writer, value_.TermUrl)
    writer.name("postUrl")
    stringAdapter.toJson(writer, value_.postUrl)
    writer.endObject()
  }
}
