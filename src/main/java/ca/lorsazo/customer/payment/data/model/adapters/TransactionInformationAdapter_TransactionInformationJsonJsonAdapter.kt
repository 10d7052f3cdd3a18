/*
 * Reads and writes TransactionInformationJson as a JSON object with eight named keys, using one
 * Moshi adapter for each value type. fromJson stores each matched key in a local nullable
 * variable. After reading the whole object it builds the data class, and it throws if any of the
 * six required keys was null or absent. toJson writes all eight keys in one fixed order.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.TransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionInformationAdapter_TransactionInformationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionInformationAdapter.TransactionInformationJson>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches 0 to
   * 7 in fromJson; reordering the keys would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionType",
      "referenceNumber", "authCode", "responseCode", "isoCode", "message", "issuerName",
      "issuerConfirmation")

  private val transactionTypeAdapter: JsonAdapter<TransactionType> =
      moshi.adapter(TransactionType::class.java, emptySet(), "transactionType")

  /**
   * This one adapter is reused for all five non-null string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceNumber")

  /**
   * The value type is the same String as above but declared nullable, so a JSON null for an issuer
   * field is stored as null instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "issuerName")

  override fun toString(): String = "GeneratedJsonAdapter(TransactionInformationAdapter.TransactionInformationJson)"

  override fun fromJson(reader: JsonReader): TransactionInformationAdapter.TransactionInformationJson
      {
    // Every local starts as null, so after the loop a null means the key never appeared; a
    // repeated key simply overwrites the earlier value.
    var transactionType: TransactionType? = null
    var referenceNumber: String? = null
    var authCode: String? = null
    var responseCode: String? = null
    var isoCode: String? = null
    var message: String? = null
    var issuerName: String? = null
    var issuerConfirmation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, straight away, with an
        // unexpected-null error; a key that is absent fails later, after the loop.
        0 -> transactionType = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "transactionType", "transactionType", reader)
        1 -> referenceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "referenceNumber", "referenceNumber", reader)
        2 -> authCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authCode",
            "authCode", reader)
        3 -> responseCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "responseCode", "responseCode", reader)
        4 -> isoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCode",
            "isoCode", reader)
        5 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // For the optional fields, a JSON null and a missing key both leave the property null.
        6 -> issuerName = nullableStringAdapter.fromJson(reader)
        7 -> issuerConfirmation = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which leaves the reader positioned after this object for
    // the caller.
    reader.endObject()
    // Any required field still null at this point never appeared in the input; for example, an
    // object without "authCode" throws a missing-property error that names authCode.
    return TransactionInformationAdapter.TransactionInformationJson(
        transactionType = transactionType ?: throw Util.missingProperty("transactionType",
            "transactionType", reader),
        referenceNumber = referenceNumber ?: throw Util.missingProperty("referenceNumber",
            "referenceNumber", reader),
        authCode = authCode ?: throw Util.missingProperty("authCode", "authCode", reader),
        responseCode = responseCode ?: throw Util.missingProperty("responseCode", "responseCode",
            reader),
        isoCode = isoCode ?: throw Util.missingProperty("isoCode", "isoCode", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        issuerName = issuerName,
        issuerConfirmation = issuerConfirmation
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: TransactionInformationAdapter.TransactionInformationJson?) {
    // This adapter handles only a present object, and writing a JSON null is left to a nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written every time, in the same order as the options list.
    writer.beginObject()
    writer.name("transactionType")
    transactionTypeAdapter.toJson(writer, value_.transactionType)
    writer.name("referenceNumber")
    stringAdapter.toJson(writer, value_.referenceNumber)
    writer.name("authCode")
    stringAdapter.toJson(writer, value_.authCode)
    writer.name("responseCode")
    stringAdapter.toJson(writer, value_.responseCode)
    writer.name("isoCode")
    stringAdapter.toJson(writer, value_.isoCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    // A null issuer value goes through the nullable adapter as a null value; whether its key
    // appears in the output depends on the writer's serializeNulls setting.
    writer.name("issuerName")
    nullableStringAdapter.toJson(writer, value_.issuerName)
    writer.name("issuerConfirmation")
    nullableStringAdapter.toJson(writer, value_.issuerConfirmation)
    writer.endObject()
  }
}
