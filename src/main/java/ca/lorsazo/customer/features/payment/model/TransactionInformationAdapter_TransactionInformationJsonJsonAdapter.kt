/*
 * Reads and writes TransactionInformationJson as a JSON object with Moshi's streaming reader and
 * writer. Key names are matched by index against a fixed options table, and each value is parsed
 * by one of three delegate adapters obtained from the Moshi instance. Parsed values are held in
 * local nullable variables until the object closes. Only then are the required fields checked, so
 * the order of keys in the input does not matter. Writing emits the keys in one fixed order.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionInformationAdapter_TransactionInformationJsonJsonAdapter(
    moshi: Moshi,
): JsonAdapter<TransactionInformationAdapter.TransactionInformationJson>() {
    /**
     * The position of each name here is the index that selectName returns below. Adding or
     * reordering a name must be matched in the when branches, or values land in the wrong
     * variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionType",
        "referenceNumber", "authCode", "responseCode", "isoCode", "message", "issuerName",
        "issuerConfirmation")

    private val transactionTypeAdapter: JsonAdapter<TransactionType> =
        moshi.adapter(TransactionType::class.java, emptySet(), "transactionType")

    /**
     * One String adapter serves all five required string fields; a null it returns is rejected at
     * each call site rather than by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "referenceNumber")

    /**
     * Kept separate so the two issuer fields can hold a JSON null as-is instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "issuerName")

    /**
     * The 78 is only a capacity hint for the builder; the text names the adapted type for
     * debugging output.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(")
        append("TransactionInformationAdapter.TransactionInformationJson")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionInformationAdapter.TransactionInformationJson {
        // Null here means the key has not been seen yet. Required fields throw as soon as they
        // read a JSON null, so for them a null at the end can only mean the key was absent.
        var transactionType: TransactionType? = null
        var referenceNumber: String? = null
        var authCode: String? = null
        var responseCode: String? = null
        var isoCode: String? = null
        var message: String? = null
        var issuerName: String? = null
        var issuerConfirmation: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for a name that is
            // not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, which names
                // the property and the reader's current path.
                0 -> transactionType = transactionTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("transactionType", "transactionType", reader)
                1 -> referenceNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("referenceNumber", "referenceNumber", reader)
                2 -> authCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("authCode", "authCode", reader)
                3 -> responseCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("responseCode", "responseCode", reader)
                4 -> isoCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isoCode", "isoCode", reader)
                5 -> message = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                // A JSON null and a missing key both leave an issuer field null, so the two cases
                // cannot be told apart afterwards.
                6 -> issuerName = nullableStringAdapter.fromJson(reader)
                7 -> issuerConfirmation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; otherwise the reader would be
                    // left mid-entry and the next selectName would misread the stream.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object is closed, so an absent key is
        // reported through missingProperty rather than being silently defaulted.
        reader.endObject()
        return TransactionInformationAdapter.TransactionInformationJson(
            transactionType = transactionType ?: throw Util.missingProperty("transactionType",
                "transactionType", reader),
            referenceNumber = referenceNumber ?: throw Util.missingProperty("referenceNumber",
                "referenceNumber", reader),
            authCode = authCode ?: throw Util.missingProperty("authCode", "authCode", reader),
            responseCode = responseCode ?: throw Util.missingProperty("responseCode",
                "responseCode", reader),
            isoCode = isoCode ?: throw Util.missingProperty("isoCode", "isoCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            issuerName = issuerName,
            issuerConfirmation = issuerConfirmation
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionInformationAdapter.TransactionInformationJson?) {
        // A null value never reaches this point when the adapter is wrapped with nullSafe(), which
        // writes the JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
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
        writer.name("issuerName")
        nullableStringAdapter.toJson(writer, value_.issuerName)
        writer.name("issuerConfirmation")
        nullableStringAdapter.toJson(writer, value_.issuerConfirmation)
        writer.endObject()
    }
}
