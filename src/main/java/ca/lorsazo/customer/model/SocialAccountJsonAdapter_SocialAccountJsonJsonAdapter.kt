/*
 * Converts a SocialAccountJson to and from a JSON object with the keys provider, idToken, email
 * and deviceId, using Moshi. Reading matches each key against a prebuilt options table and
 * collects its value into a local. The object is built only after the closing brace, and reading
 * fails if provider or idToken is null or absent. Writing emits the four keys in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialAccountJsonAdapter_SocialAccountJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialAccountJsonAdapter.SocialAccountJson>() {
  /**
   * Index order here must match the when branches in fromJson: provider is 0 and deviceId is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "idToken", "email",
      "deviceId")

  /**
   * The "provider" label only tags the adapter lookup; the same adapter also reads and writes
   * idToken.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun toString(): String = "GeneratedJsonAdapter(SocialAccountJsonAdapter.SocialAccountJson)"

  public override fun fromJson(reader: JsonReader): SocialAccountJsonAdapter.SocialAccountJson {
    var provider: String? = null
    var idToken: String? = null
    var email: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so unknown keys are skipped instead of
      // causing a failure.
      when (reader.selectName(options)) {
        0 -> provider = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
        1 -> idToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'idToken' was null at ${reader.path}")
        // email and deviceId accept an explicit JSON null and stay null when their key is absent.
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null was already rejected while reading, so reaching this check means the key
    // was absent.
    if (provider == null) {
      throw JsonDataException("Required property 'provider' missing at ${reader.path}")
    }
    if (idToken == null) {
      throw JsonDataException("Required property 'idToken' missing at ${reader.path}")
    }
    return SocialAccountJsonAdapter.SocialAccountJson(
        provider = provider,
        idToken = idToken,
        email = email,
        deviceId = deviceId
    )
  }

  public override fun toJson(writer: JsonWriter, value: SocialAccountJsonAdapter.SocialAccountJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    stringAdapter.toJson(writer, value.provider)
    writer.name("idToken")
    stringAdapter.toJson(writer, value.idToken)
    writer.name("email")
    // A null email is accepted here; whether its key appears in the output depends on the writer's
    // null handling.
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
