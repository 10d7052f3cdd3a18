/*
 * Reads and writes TransactionInformationJson as a JSON object with eight fixed keys, using three
 * per-type adapters taken from Moshi when the adapter is built. fromJson matches each key against
 * the options table and stores each value in a local nullable variable. It builds the object only
 * after the closing brace has been consumed. toJson writes all eight keys in a fixed order. Six
 * properties must be present and non-null, while issuerName and issuerConfirmation may be absent
 * or null.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionInformationAdapter_TransactionInformationJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransactionInformationAdapter.TransactionInformationJson>() {
    /**
     * selectName returns each name's index in this list, and the when branches in fromJson rely on
     * it. Adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionType", "referenceNumber",
        "authCode", "responseCode", "isoCode", "message", "issuerName", "issuerConfirmation")

    private val transactionTypeAdapter: JsonAdapter<TransactionType> =
            moshi.adapter(TransactionType::class.java, emptySet(), "transactionType")

    /**
     * All five required string properties share this adapter, and each branch rejects a null
     * result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "referenceNumber")

    /**
     * This has the same String type as stringAdapter, but its null results are kept rather than
     * rejected, which is what makes the last two properties optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "issuerName")

    override fun fromJson(reader: JsonReader): TransactionInformationAdapter.TransactionInformationJson {
        reader.beginObject()
        // Each variable starts null, so after the loop null means the key never appeared. A
        // required key given an explicit JSON null has already failed inside the loop.
        var transactionType: TransactionType? = null
        var referenceNumber: String? = null
        var authCode: String? = null
        var responseCode: String? = null
        var isoCode: String? = null
        var message: String? = null
        var issuerName: String? = null
        var issuerConfirmation: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, such as "transactionType": null, throws JsonDataException with
                // the reader's current path.
                0 -> transactionType = transactionTypeAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'transactionType' was null at ${reader.path}")
                1 -> referenceNumber = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'referenceNumber' was null at ${reader.path}")
                2 -> authCode = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'authCode' was null at ${reader.path}")
                3 -> responseCode = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'responseCode' was null at ${reader.path}")
                4 -> isoCode = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isoCode' was null at ${reader.path}")
                5 -> message = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                // An absent key and an explicit null both leave the variable null, and no error is
                // raised.
                6 -> issuerName = nullableStringAdapter.fromJson(reader)
                7 -> issuerConfirmation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace before the checks below, so a missing-property error
        // reports the path after the object.
        reader.endObject()
        // The named arguments are evaluated in the order written. An object holding only
        // transactionType therefore fails on referenceNumber first, with "Required property
        // 'referenceNumber' missing".
        return TransactionInformationAdapter.TransactionInformationJson(
                transactionType = transactionType ?: throw
                JsonDataException("Required property 'transactionType' missing at ${reader.path}"),
                referenceNumber = referenceNumber ?: throw
                JsonDataException("Required property 'referenceNumber' missing at ${reader.path}"),
                authCode = authCode ?: throw
                JsonDataException("Required property 'authCode' missing at ${reader.path}"),
                responseCode = responseCode ?: throw
                JsonDataException("Required property 'responseCode' missing at ${reader.path}"),
                isoCode = isoCode ?: throw
                JsonDataException("Required property 'isoCode' missing at ${reader.path}"),
                message = message ?: throw
                JsonDataException("Required property 'message' missing at ${reader.path}"),
                issuerName = issuerName,
                issuerConfirmation = issuerConfirmation)
    }

    /**
     * A null value is rejected here. Nullable values are handled by the nullSafe wrapper the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value: TransactionInformationAdapter.TransactionInformationJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionType")
        transactionTypeAdapter.toJson(writer, value.transactionType)
        writer.name("referenceNumber")
        stringAdapter.toJson(writer, value.referenceNumber)
        writer.name("authCode")
        stringAdapter.toJson(writer, value.authCode)
        writer.name("responseCode")
        stringAdapter.toJson(writer, value.responseCode)
        writer.name("isoCode")
        stringAdapter.toJson(writer, value.isoCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("issuerName")
        // When the value is null, the writer's serializeNulls setting decides whether a JSON null
        // is written or the key is dropped.
        nullableStringAdapter.toJson(writer, value.issuerName)
        writer.name("issuerConfirmation")
        nullableStringAdapter.toJson(writer, value.issuerConfirmation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionInformationAdapter.TransactionInformationJson)"
}
