/*
 * Reads and writes VariableServiceFeeResponse as a JSON object whose only recognised key is
 * messagesForUser, handing the nested object to Moshi's adapter for ServiceFeeMessagesForUser.
 * fromJson skips every other key and still returns a response when messagesForUser is absent.
 */
package ca.lorsazo.customer.features.variableservicefee.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VariableServiceFeeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VariableServiceFeeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messagesForUser")

    private val serviceFeeMessagesForUserAdapter: JsonAdapter<ServiceFeeMessagesForUser?> =
        moshi.adapter(
            ServiceFeeMessagesForUser::class.java,
            emptySet(), "serviceFeeMessagesForUser"
        )

    override fun toString(): String = "GeneratedJsonAdapter(VariableServiceFeeResponse)"

    override fun toJson(writer: JsonWriter, value_: VariableServiceFeeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("messagesForUser")
        // The messagesForUser key is always written, and a null field is passed on to the nested
        // adapter.
        serviceFeeMessagesForUserAdapter.toJson(writer, value_.serviceFeeMessagesForUser)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): VariableServiceFeeResponse {
        var serviceFeeMessagesForUser: ServiceFeeMessagesForUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so whatever the nested adapter returns is stored as is,
                // and a missing key leaves the field null.
                0 -> serviceFeeMessagesForUser = serviceFeeMessagesForUserAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VariableServiceFeeResponse(
            serviceFeeMessagesForUser = serviceFeeMessagesForUser
        )
    }
}
