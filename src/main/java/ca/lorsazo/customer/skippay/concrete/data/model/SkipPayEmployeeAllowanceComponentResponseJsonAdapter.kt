/*
 * Reads and writes SkipPayEmployeeAllowanceComponentResponse JSON field by field. fromJson matches
 * each key through options, holds the values in locals and skips unknown keys. It builds the
 * object only after the closing brace, so required fields are checked once the whole object is
 * read.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipPayEmployeeAllowanceComponentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipPayEmployeeAllowanceComponentResponse>() {

    /**
     * The order of these keys sets the indices that selectName returns (0 allowanceCents through 3
     * accessToken), and the when in fromJson depends on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowanceCents", "unavailableMessage", "uri", "accessToken"
    )

    /**
     * Uses the boxed Long type, so a JSON null decodes to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "allowanceCents"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "unavailableMessage"
    )

    /**
     * Shared by uri and accessToken; the label passed in is only used for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "uri"
    )

    /**
     * 63 is the exact length of the result.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("SkipPayEmployeeAllowanceComponentResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkipPayEmployeeAllowanceComponentResponse {
        var allowanceCents: Long? = null
        var unavailableMessage: String? = null
        var uriValue: String? = null
        var accessTokenValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                0 -> allowanceCents = nullableLongAdapter.fromJson(reader)
                1 -> unavailableMessage = nullableStringAdapter.fromJson(reader)
                // An explicit null fails at once with unexpectedNull, unlike an absent key, which
                // fails later with missingProperty.
                2 -> uriValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uri", "uri", reader
                )

                3 -> accessTokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "accessToken", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent nullable fields stay null, so {"uri":"a","accessToken":"b"} yields null cents and
        // a null message.
        return SkipPayEmployeeAllowanceComponentResponse(
            allowanceCents,
            unavailableMessage,
            uriValue ?: throw Util.missingProperty("uri", "uri", reader),
            accessTokenValue ?: throw Util.missingProperty("accessToken", "accessToken", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SkipPayEmployeeAllowanceComponentResponse?
    ) {
        // Rejects null; a nullable adapter must come from nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowanceCents")
        nullableLongAdapter.toJson(writer, value_.allowanceCents)
        writer.name("unavailableMessage")
        nullableStringAdapter.toJson(writer, value_.unavailableMessage)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
