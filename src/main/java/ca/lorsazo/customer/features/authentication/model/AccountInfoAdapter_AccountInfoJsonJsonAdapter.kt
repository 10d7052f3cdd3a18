/*
 * Reads and writes AccountInfoJson as one JSON object with seven keys. fromJson stores each value
 * in a local variable as its key is matched and builds the object only after the closing brace, so
 * key order in the input does not matter. toJson writes the same seven keys in a fixed order,
 * using one adapter for the required strings and separate nullable adapters for the optional
 * fields.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.authentication.model.AccountInfoAdapter.AccountInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountInfoAdapter_AccountInfoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountInfoJson>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber", "email",
            "password", "customerReferralCode", "deviceId", "recaptcha")

    /**
     * One non-null String adapter is shared by all four required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * Shared by customerReferralCode and deviceId, both of which may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "customerReferralCode")

    private val nullableRecaptchaAdapter: JsonAdapter<Recaptcha?> =
            moshi.adapter<Recaptcha?>(Recaptcha::class.java, emptySet(), "recaptcha")

    override fun toString(): String = "GeneratedJsonAdapter(AccountInfoAdapter.AccountInfoJson)"

    override fun fromJson(reader: JsonReader): AccountInfoJson {
        // Locals start as null so that, after the loop, a missing key can be told apart from one
        // that was read.
        var name: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var password: String? = null
        var customerReferralCode: String? = null
        var deviceId: String? = null
        var recaptcha: Recaptcha? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matching key in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                // Required strings reject an explicit JSON null at once, before the rest of the
                // object is read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                // Optional fields accept null. If any key appears twice, the later value
                // overwrites the earlier one.
                4 -> customerReferralCode = nullableStringAdapter.fromJson(reader)
                5 -> deviceId = nullableStringAdapter.fromJson(reader)
                6 -> recaptcha = nullableRecaptchaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, even a nested object or array, so reading
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields fail here, checked in argument order, while optional ones stay
        // null. Example: {"name":"A","email":"b"} fails on phoneNumber before email is checked.
        return AccountInfoJson(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                        reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                customerReferralCode = customerReferralCode,
                deviceId = deviceId,
                recaptcha = recaptcha
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountInfoJson?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.name("customerReferralCode")
        // Null referral codes and device ids go through the nullable adapter instead of failing.
        nullableStringAdapter.toJson(writer, value_.customerReferralCode)

        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)

        writer.name("recaptcha")
        nullableRecaptchaAdapter.toJson(writer, value_.recaptcha)

        writer.endObject()
    }
}
