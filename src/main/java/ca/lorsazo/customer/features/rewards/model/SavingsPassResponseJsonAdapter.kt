/*
 * Converts savings pass JSON objects to and from SavingsPassResponse with Moshi, handing each
 * field's value to a child adapter taken from the Moshi instance at construction. Reading matches
 * keys against a fixed option list and collects values into nullable locals. The response is built
 * only after the whole object is consumed, so a missing or null field fails with an exception
 * naming that field. Writing emits all six fields in a fixed order and rejects a null response
 * unless the adapter is wrapped with nullSafe().
 */
package ca.lorsazo.customer.features.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassAsset
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse

class SavingsPassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsPassResponse>() {
    /**
     * Key order here defines the indices selectName returns below, so adding or reordering a key
     * means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "description", "validAfter", "validUntil",
        "assets", "landingPageUrl"
    )

    /**
     * One adapter instance serves the name, description and landingPageUrl fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    // Long::class.java resolves to the primitive long type
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "validAfter")

    /**
     * The assets value is read as a single SavingsPassAsset object, not an array.
     */
    private val savingsPassAssetAdapter: JsonAdapter<SavingsPassAsset> =
        moshi.adapter(SavingsPassAsset::class.java, emptySet(), "assets")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SavingsPassResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SavingsPassResponse {
        reader.beginObject()
        var validAfter: Long? = null
        var validUntil: Long? = null
        var name: String? = null
        var description: String? = null
        var assets: SavingsPassAsset? = null
        var landingPageUrl: String? = null
        while (reader.hasNext()) {
            // A key not in options yields -1, and its name and value are skipped, so extra fields
            // are tolerated; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while an absent key is only detected
                // after endObject.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> validAfter = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("validAfter", "validAfter", reader)
                3 -> validUntil = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("validUntil", "validUntil", reader)
                4 -> assets = savingsPassAssetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assets", "assets", reader)
                5 -> landingPageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("landingPageUrl", "landingPageUrl", reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so they must stay in the order of SavingsPassResponse's
        // constructor parameters.
        return SavingsPassResponse(
            name ?: throw Util.missingProperty("name", "name", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            validAfter ?: throw Util.missingProperty("validAfter", "validAfter", reader),
            validUntil ?: throw Util.missingProperty("validUntil", "validUntil", reader),
            assets ?: throw Util.missingProperty("assets", "assets", reader),
            landingPageUrl ?: throw Util.missingProperty("landingPageUrl", "landingPageUrl", reader)
        )
    }

    /**
     * Names written here must match the keys in options, or fromJson could not read this output
     * back.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsPassResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("validAfter")
        longAdapter.toJson(writer, value_.validAfter)
        writer.name("validUntil")
        longAdapter.toJson(writer, value_.validUntil)
        writer.name("assets")
        savingsPassAssetAdapter.toJson(writer, value_.assets)
        writer.name("landingPageUrl")
        stringAdapter.toJson(writer, value_.landingPageUrl)
        writer.endObject()
    }
}
