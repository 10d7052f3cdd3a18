/*
 * Reads and writes the JSON object for a CredentialsJson through Moshi, using per-field adapters
 * that are obtained once from the Moshi instance when this adapter is built. fromJson matches each
 * key against a fixed options table, keeps the values in local variables, and only builds the
 * object after the JSON object has closed. Building fails if email or password is absent or null.
 * toJson writes all five names in a fixed order, and hands nulls for the optional fields to the
 * nullable adapters.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.CredentialsJsonAdapter.CredentialsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CredentialsJsonAdapter_CredentialsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsJson>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is email, 1
     * password, 2 customerReferralCode, 3 recaptcha and 4 deviceId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "password", "customerReferralCode", "recaptcha", "deviceId")

    /**
     * Shared by email and password; it is not this adapter that rejects null but the checks in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Also reused for deviceId, since both fields are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerReferralCode")

    private val nullableRecaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java, emptySet(), "recaptcha")

    @Suppress("DEPRECATION", "CheckResult")
    override fun fromJson(reader: JsonReader): CredentialsJson {
        // Each local starts as null, so a key that never appears can be detected after the loop.
        var email: String? = null
        var password: String? = null
        var customerReferralCode: String? = null
        var recaptcha: Recaptcha? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options returns -1. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a missing key fails only
                    // when the object is built.
                    email = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                }

                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
                }

                2 -> customerReferralCode = nullableStringAdapter.fromJson(reader)
                3 -> recaptcha = nullableRecaptchaAdapter.fromJson(reader)
                4 -> deviceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next hasNext/selectName would
                    // land on it instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"password":"x"} arrives here with email still null and throws "Required
        // property 'email' missing".
        return CredentialsJson(
            email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
            password = password ?: throw JsonDataException("Required property 'password' missing at ${reader.path}"),
            customerReferralCode = customerReferralCode,
            recaptcha = recaptcha,
            deviceId = deviceId
        )
    }

    override fun toJson(writer: JsonWriter, value: CredentialsJson?) {
        // Only non-null values are written here; a nullable field needs a nullSafe wrapper
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("customerReferralCode")
        nullableStringAdapter.toJson(writer, value.customerReferralCode)
        writer.name("recaptcha")
        nullableRecaptchaAdapter.toJson(writer, value.recaptcha)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    /**
     * A fixed label for debugging output; 45 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CredentialsJsonAdapter.CredentialsJson")
        append(')')
    }
}
