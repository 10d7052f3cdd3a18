/*
 * Converts AccountInfoAdapter.AccountInfoJson to and from a JSON object using the Moshi instance
 * given at construction. fromJson takes keys in any order, matches each one by index against the
 * options table, keeps the values in local variables and builds the object once the object has
 * closed. The four required strings fail with JsonDataException when they are either absent or
 * explicitly null. The referral code, device id and recaptcha may be missing or null and stay
 * null. toJson always writes all seven keys in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountInfoAdapter_AccountInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountInfoAdapter.AccountInfoJson>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber",
            "email", "password", "customerReferralCode", "deviceId", "recaptcha")

    /**
     * This one adapter serves all four required string fields, not just name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Shared by customerReferralCode and deviceId, whose null values are kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerReferralCode")

    private val nullableRecaptchaAdapter: JsonAdapter<Recaptcha?> =
            moshi.adapter(Recaptcha::class.java, emptySet(), "recaptcha")

    override fun toString(): String = "GeneratedJsonAdapter(AccountInfoAdapter.AccountInfoJson)"

    override fun fromJson(reader: JsonReader): AccountInfoAdapter.AccountInfoJson {
        var name: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var password: String? = null
        var customerReferralCode: String? = null
        var deviceId: String? = null
        var recaptcha: Recaptcha? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here at once, and the reader path
                // shows where it occurred.
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'phoneNumber' was null at ${reader.path}")
                2 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'email' was null at ${reader.path}")
                3 -> password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'password' was null at ${reader.path}")
                // An explicit null here just leaves the field null, the same as leaving the key
                // out.
                4 -> customerReferralCode = nullableStringAdapter.fromJson(reader)
                5 -> deviceId = nullableStringAdapter.fromJson(reader)
                6 -> recaptcha = nullableRecaptchaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as "extra":1 are skipped, name and value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in order name, phoneNumber, email, password, and only
        // the first one found missing is reported.
        return AccountInfoAdapter.AccountInfoJson(
                name = name ?: throw JsonDataException(
                        "Required property 'name' missing at ${reader.path}"),
                phoneNumber = phoneNumber ?: throw JsonDataException(
                        "Required property 'phoneNumber' missing at ${reader.path}"),
                email = email ?: throw JsonDataException(
                        "Required property 'email' missing at ${reader.path}"),
                password = password ?: throw JsonDataException(
                        "Required property 'password' missing at ${reader.path}"),
                customerReferralCode = customerReferralCode,
                deviceId = deviceId,
                recaptcha = recaptcha
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountInfoAdapter.AccountInfoJson?) {
        // This adapter rejects a null root value itself, so callers that may pass null must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        // The optional fields are still written, and their null values go to the nullable
        // adapters.
        writer.name("customerReferralCode")
        nullableStringAdapter.toJson(writer, value.customerReferralCode)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("recaptcha")
        nullableRecaptchaAdapter.toJson(writer, value.recaptcha)
        writer.endObject()
    }
}
