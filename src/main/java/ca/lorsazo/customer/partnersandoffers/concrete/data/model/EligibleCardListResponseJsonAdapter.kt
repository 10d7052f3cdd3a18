/*
 * Converts EligibleCardListResponse to and from JSON objects without reflection. Writing emits all
 * eight keys in a fixed order and sends nullable fields through their own adapter. Reading
 * collects each field into a local nullable variable, consumes the whole object and only then
 * builds the result. This means missing required fields are detected at the end.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class EligibleCardListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EligibleCardListResponse>() {

  /**
   * The position of each name in this list is the index that selectName returns, so the numbered
   * when branches in fromJson depend on this order. Adding or reordering a name means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bin", "maskedCardNumber",
      "fingerprint", "tenantId", "token", "tokenizerReferenceId", "cardType")

  /**
   * Used for the required fields id, bin and fingerprint; a null result from it is rejected by the
   * caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "maskedCardNumber")

  override fun toJson(writer: JsonWriter, value: EligibleCardListResponse?) {
    if (value == null) {
      // A null card is refused rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("bin")
    stringAdapter.toJson(writer, value.bin)
    writer.name("maskedCardNumber")
    nullableStringAdapter.toJson(writer, value.maskedCardNumber)
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value.fingerprint)
    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value.tenantId)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("tokenizerReferenceId")
    nullableStringAdapter.toJson(writer, value.tokenizerReferenceId)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EligibleCardListResponse {
    var id: String? = null
    var bin: String? = null
    var maskedCardNumber: String? = null
    var fingerprint: String? = null
    var tenantId: String? = null
    var token: String? = null
    var tokenizerReferenceId: String? = null
    var cardType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values. A key that appears
      // twice overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here, naming the key, before the rest
          // of the object is read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bin", "bin", reader)
        }
        2 -> {
          maskedCardNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          fingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerprint",
              "fingerprint", reader)
        }
        4 -> {
          tenantId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          token = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          tokenizerReferenceId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          cardType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null, and missingProperty is thrown. For
    // example, {"id":"a","bin":"4"} fails on fingerprint, while absent optional keys simply become
    // null.
    return EligibleCardListResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        bin = bin ?: throw Util.missingProperty("bin", "bin", reader),
        maskedCardNumber = maskedCardNumber,
        fingerprint = fingerprint ?: throw Util.missingProperty("fingerprint", "fingerprint",
            reader),
        tenantId = tenantId,
        token = token,
        tokenizerReferenceId = tokenizerReferenceId,
        cardType = cardType
    )
  }

  /**
   * Yields GeneratedJsonAdapter(EligibleCardListResponse), whose 46 characters match the builder's
   * initial capacity.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("EligibleCardListResponse").append(')')
  }
}
