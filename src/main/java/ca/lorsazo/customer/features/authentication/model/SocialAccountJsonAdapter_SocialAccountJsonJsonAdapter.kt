/*
 * Converts a SocialAccountJson to and from a JSON object with Moshi. fromJson reads known keys
 * into local variables by their index in the options table, skips any other key, then builds the
 * object. It fails if provider, idToken, code or platform is null or absent. toJson writes all
 * seven keys in a fixed order, sending deviceId, email and name through the nullable adapter.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class SocialAccountJsonAdapter_SocialAccountJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialAccountJsonAdapter.SocialAccountJson>() {
  /**
   * selectName returns a key's index in this list, so the numbered branches in fromJson must stay
   * in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "idToken", "code",
      "deviceId", "platform", "email", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  /**
   * Used for the optional fields, whose null results are kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SocialAccountJsonAdapter.SocialAccountJson").append(')') }

  public override fun fromJson(reader: JsonReader): SocialAccountJsonAdapter.SocialAccountJson {
    var provider: String? = null
    var idToken: String? = null
    var code: String? = null
    var deviceId: String? = null
    var platform: String? = null
    var email: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1; for example, an "extra" key is skipped along with its
      // value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, before the
        // missing-property check after the loop.
        0 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
        1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "idToken", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // A null value and an absent key both leave deviceId null.
        3 -> deviceId = nullableStringAdapter.fromJson(reader)
        4 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the object. The checks run in argument
    // order, so a body lacking both code and platform fails on code.
    return SocialAccountJsonAdapter.SocialAccountJson(
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        deviceId = deviceId,
        email = email,
        name = name,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: SocialAccountJsonAdapter.SocialAccountJson?) {
    if (value_ == null) {
      // This adapter rejects null itself; nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("idToken")
    stringAdapter.toJson(writer, value_.idToken)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
