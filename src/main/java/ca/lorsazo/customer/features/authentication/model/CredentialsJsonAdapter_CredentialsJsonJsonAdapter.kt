/*
 * Reads and writes CredentialsJson as a JSON object with five named keys, handing each value to a
 * Moshi adapter for its type. The three inner adapters are built once from the given Moshi
 * instance and reused on every call. Reading accepts keys in any order and skips unknown ones, but
 * it is strict about email and password. Writing emits all five names in a fixed order, and for
 * null values the writer's serializeNulls setting decides whether the key appears.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.authentication.model.CredentialsJsonAdapter.CredentialsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsJsonAdapter_CredentialsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CredentialsJson>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "customerReferralCode", "recaptcha", "deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerReferralCode")

  private val nullableRecaptchaAdapter: JsonAdapter<Recaptcha?> =
      moshi.adapter(Recaptcha::class.java, emptySet(), "recaptcha")

  override fun toString(): String =
      buildString(60) { append("GeneratedJsonAdapter(CredentialsJsonAdapter.CredentialsJson)") }

  /**
   * Fields start as null so that, after the loop, a still-null email or password means its key
   * never appeared.
   */
  override fun fromJson(reader: JsonReader): CredentialsJson {
    var email: String? = null
    var password: String? = null
    var customerReferralCode: String? = null
    var recaptcha: Recaptcha? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("password", "password", reader)
        // Nullable fields accept an explicit JSON null and stay null when the key is absent.
        2 -> customerReferralCode = nullableStringAdapter.fromJson(reader)
        3 -> recaptcha = nullableRecaptchaAdapter.fromJson(reader)
        4 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are reported as missing, which differs from the unexpectedNull error
    // above for a key present with a null value. For example, {"password":"x"} fails here on
    // email.
    return CredentialsJson(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        customerReferralCode = customerReferralCode,
        recaptcha = recaptcha,
        deviceId = deviceId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("customerReferralCode")
    nullableStringAdapter.toJson(writer, value_.customerReferralCode)
    writer.name("recaptcha")
    nullableRecaptchaAdapter.toJson(writer, value_.recaptcha)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
