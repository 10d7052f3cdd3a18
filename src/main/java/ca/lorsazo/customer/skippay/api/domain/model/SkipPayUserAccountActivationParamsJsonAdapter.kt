/*
 * Converts SkipPayUserAccountActivationParams to and from a JSON object with Moshi. Reading walks
 * the object's keys, matches each against a fixed name table, and stores string values in nullable
 * locals. After the object closes, each field must be present, or an exception names the missing
 * property. Writing emits the three fields in a fixed order and rejects a null value.
 */
package ca.lorsazo.customer.skippay.api.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SkipPayUserAccountActivationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkipPayUserAccountActivationParams>() {

    /**
     * One String adapter, with no qualifier annotations, is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "benefitRecipientId")
    /**
     * selectName returns the index of a matched key in this order (0, 1 or 2), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("benefitRecipientId", "inviteId", "customerId")

    override fun fromJson(reader: JsonReader): SkipPayUserAccountActivationParams {
        var benefitRecipientId: String? = null
        var inviteId: String? = null
        var customerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws at once instead of being treated as
                    // absent.
                    benefitRecipientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "benefitRecipientId",
                        "benefitRecipientId",
                        reader
                    )
                }
                1 -> {
                    inviteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inviteId",
                        "inviteId",
                        reader
                    )
                }
                2 -> {
                    customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerId",
                        "customerId",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys, such as an extra "note" field, are skipped along with their
                    // values so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that throws here; if a key repeats,
        // the last value read wins.
        return SkipPayUserAccountActivationParams(
            benefitRecipientId = benefitRecipientId ?: throw Util.missingProperty("benefitRecipientId", "benefitRecipientId", reader),
            inviteId = inviteId ?: throw Util.missingProperty("inviteId", "inviteId", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SkipPayUserAccountActivationParams?) {
        // Null is rejected here, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("benefitRecipientId")
        stringAdapter.toJson(writer, value.benefitRecipientId)
        writer.name("inviteId")
        stringAdapter.toJson(writer, value.inviteId)
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(")
            append("SkipPayUserAccountActivationParams")
            append(')')
        }
    }
}
