/*
 * Converts MergeSocialAccount to and from a JSON object with seven string properties. toJson
 * writes every property in a fixed order. fromJson reads names in any order, skips unknown ones,
 * and records in a bit mask which of the three defaulted properties it saw. When all three arrived
 * it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection once and kept in constructorRef, so the class's own default values fill the gaps.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MergeSocialAccountJsonAdapter(moshi: Moshi) : JsonAdapter<MergeSocialAccount>() {
    /**
     * selectName returns the index of a name in this list, 0 to 6, which the when in fromJson maps
     * to a property, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "idToken", "email", "password", "customerReferralCode", "deviceId", "platform")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")
    /**
     * Shared by customerReferralCode and deviceId, the two properties that may be null in JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerReferralCode")

    @Volatile
    private var constructorRef: Constructor<MergeSocialAccount>? = null

    /**
     * A null value is rejected here, so callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MergeSocialAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        this.stringAdapter.toJson(writer, value_.provider)
        writer.name("idToken")
        this.stringAdapter.toJson(writer, value_.idToken)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("customerReferralCode")
        this.nullableStringAdapter.toJson(writer, value_.customerReferralCode)
        writer.name("deviceId")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MergeSocialAccount {
        reader.beginObject()
        // Starts with every bit set; reading property 4, 5 or 6 clears bit 4, 5 or 6, so a bit
        // left set marks a parameter the defaults constructor must fill.
        var mask0 = -1
        var provider: String? = null
        var idToken: String? = null
        var email: String? = null
        var password: String? = null
        var customerReferralCode: String? = null
        var deviceId: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property fails at once with
                    // unexpectedNull, while an absent name fails later with missingProperty.
                    provider = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                }
                1 -> {
                    idToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                3 -> {
                    password = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
                4 -> {
                    customerReferralCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Bit 6 is cleared only after a non-null read, which is why the direct path
                    // below may cast platform to String.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == 0xffffff8f.toInt()) {
            return MergeSocialAccount(
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                customerReferralCode,
                deviceId,
                platform as String,
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the seven properties, then the Int mask and the marker,
                // matching the arguments passed below.
                localConstructor = MergeSocialAccount::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: JSON without deviceId leaves mask0 as 0xffffffaf with bit 5 set, so
            // deviceId takes its declared default while the other values are used as read.
            return localConstructor.newInstance(
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                customerReferralCode,
                deviceId,
                platform,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter" + '(' + "MergeSocialAccount)"
}
