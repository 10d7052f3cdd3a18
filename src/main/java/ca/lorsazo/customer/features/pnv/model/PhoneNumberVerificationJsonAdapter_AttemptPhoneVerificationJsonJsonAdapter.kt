/*
 * Moshi adapter that reads and writes AttemptPhoneVerificationJson as a JSON object. Reading
 * matches names against a prebuilt options table and skips unknown names. verificationCode is
 * required, while deviceId may be absent or null. Writing emits both names in a fixed order and
 * rejects a null top-level value.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationJsonAdapter.AttemptPhoneVerificationJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationJsonAdapter_AttemptPhoneVerificationJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttemptPhoneVerificationJson>(){

  /**
   * The index order here must match the when branches in fromJson: 0 is verificationCode, 1 is
   * deviceId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "verificationCode")

  /**
   * Same String lookup as above but typed nullable, so a JSON null deviceId is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceId")

  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("PhoneNumberVerificationJsonAdapter.AttemptPhoneVerificationJson").append(')')
    }

  override fun fromJson(reader: JsonReader): AttemptPhoneVerificationJson {
    var verificationCode: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, and an absent key is caught later by
        // missingProperty.
        0 -> verificationCode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        1 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown names give -1, and both the name and its value are skipped so the reader stays
          // aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttemptPhoneVerificationJson(
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "verificationCode", reader),
        deviceId = deviceId)
  }

  override fun toJson(writer: JsonWriter, value_: AttemptPhoneVerificationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
