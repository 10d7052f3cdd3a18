/*
 * Reads and writes D3SecureResponseJson as a JSON object with four string keys, all required and
 * non-null. fromJson collects each key into a nullable local while it scans, skips unknown keys,
 * and then checks that all four were found. toJson always writes all four keys in a fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.OrderAsyncJsonAdapter.D3SecureResponseJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderAsyncJsonAdapter_D3SecureResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<D3SecureResponseJson>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 PaReq, 1 MD, 2 TermUrl, 3
   * postUrl. Reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PaReq", "MD", "TermUrl",
      "postUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PaReq")

  override fun toString(): String = "GeneratedJsonAdapter(OrderAsyncJsonAdapter.D3SecureResponseJson)"

  override fun fromJson(reader: JsonReader): D3SecureResponseJson {
    // Each local stays null until its key is read, and a key that appears twice keeps its last
    // value.
    var paReq: String? = null
    var md: String? = null
    var termUrl: String? = null
    var postUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, with a different message from the check for a
        // missing key.
        0 -> paReq = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'PaReq' was null at " + reader.path)
        1 -> md = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'MD' was null at " + reader.path)
        2 -> termUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'TermUrl' was null at " + reader.path)
        3 -> postUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'postUrl' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their values, so extra fields never break the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are checked in the order written. For example, {"PaReq":"a","MD":"b"} fails
    // on TermUrl.
    var result = D3SecureResponseJson(
        PaReq = paReq ?: throw JsonDataException("Required property 'PaReq' missing at " + reader.path),
        MD = md ?: throw JsonDataException("Required property 'MD' missing at " + reader.path),
        TermUrl = termUrl ?: throw JsonDataException(
            "Required property 'TermUrl' missing at " + reader.path),
        postUrl = postUrl ?: throw JsonDataException(
            "Required property 'postUrl' missing at " + reader.path)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: D3SecureResponseJson?) {
    // A null value throws instead of writing JSON null, so callers must use nullSafe() for
    // nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PaReq")
    stringAdapter.toJson(writer, value.PaReq)
    writer.name("MD")
    stringAdapter.toJson(writer, value.MD)
    writer.name("TermUrl")
    stringAdapter.toJson(writer, value.TermUrl)
    writer.name("postUrl")
    stringAdapter.toJson(writer, value.postUrl)
    writer.endObject()
  }
}
