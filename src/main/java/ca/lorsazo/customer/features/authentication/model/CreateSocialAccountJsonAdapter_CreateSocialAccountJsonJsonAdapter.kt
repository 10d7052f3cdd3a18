/*
 * Reads and writes the flat social sign-up payload as a JSON object with eight keys. toJson writes
 * every key in declaration order. It sends optional fields through a nullable String adapter and
 * required ones through a non-null one. fromJson stores each field in a local nullable variable
 * while it matches names against the options table. After endObject it builds the object, and
 * throws if a required key was absent or explicitly null.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateSocialAccountJsonAdapter_CreateSocialAccountJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateSocialAccountJsonAdapter.CreateSocialAccountJson>() {
    /**
     * selectName returns a position in this list, so the when branches depend on the order; for
     * example phoneNumber is 2 and platform is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "email",
            "phoneNumber",
            "provider",
            "idToken",
            "customerReferralCode",
            "deviceId",
            "platform",
        )

    /**
     * Shared by name, email, customerReferralCode and deviceId, so a JSON null is accepted for
     * each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Used for phoneNumber, provider, idToken and platform; the callers turn a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phoneNumber",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: CreateSocialAccountJsonAdapter.CreateSocialAccountJson?,
    ) {
        // Writing a null object is refused; callers that need JSON null must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("customerReferralCode")
        nullableStringAdapter.toJson(writer, value_.customerReferralCode)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): CreateSocialAccountJsonAdapter.CreateSocialAccountJson {
        // Every local starts as null, so a required field that is still null after the loop means
        // its key never appeared.
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var provider: String? = null
        var idToken: String? = null
        var customerReferralCode: String? = null
        var deviceId: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1, and that branch skips both the name and its value so
            // extra keys do not stop parsing.
            when (reader.selectName(options)) {
                // For optional keys, a JSON null leaves the field null, the same result as an
                // absent key.
                0 -> { name = nullableStringAdapter.fromJson(reader) }
                1 -> { email = nullableStringAdapter.fromJson(reader) }
                // A JSON null for a required key fails here with unexpectedNull, which is a
                // different error from the missingProperty raised later for an absent key.
                2 ->
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                3 ->
                    provider = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provider", "provider", reader)
                4 ->
                    idToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                5 -> { customerReferralCode = nullableStringAdapter.fromJson(reader) }
                6 -> { deviceId = nullableStringAdapter.fromJson(reader) }
                // platform is required in JSON, even though CreateSocialAccount gives it a
                // default, so a payload without it is rejected.
                7 ->
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so if phoneNumber and platform are both
        // missing the error names phoneNumber.
        return CreateSocialAccountJsonAdapter.CreateSocialAccountJson(
            name = name,
            email = email,
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
            customerReferralCode = customerReferralCode,
            deviceId = deviceId,
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        )
    }

    /**
     * The capacity of 76 is the exact length of the fixed description.
     */
    override fun toString(): String =
        buildString(76) { append("GeneratedJsonAdapter(CreateSocialAccountJsonAdapter.CreateSocialAccountJson)") }
}
