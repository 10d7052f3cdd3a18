/*
 * Reads and writes MergeSocialAccount as a JSON object through Moshi's streaming reader and
 * writer. fromJson matches each name against the options table and collects values into local
 * nullable variables. It then builds the object, throwing JsonDataException when a required string
 * is null or absent. Optional fields are applied through copy only when their key appeared, so
 * constructor defaults survive a missing key. toJson writes all six names in one fixed order.
 */
package ca.lorsazo.customer.model.out

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MergeSocialAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MergeSocialAccount>() {
  /**
   * selectName returns positions in this list: 0 for provider through 5 for deviceId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider",
      "idToken", "email", "password", "customerReferralCode", "deviceId")

  /**
   * One adapter is shared by all four required strings, and the caller rejects any null it
   * returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerReferralCode")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MergeSocialAccount {
    var provider: String? = null
    var idToken: String? = null
    var email: String? = null
    var password: String? = null
    var customerReferralCode: String? = null
    var deviceId: String? = null
    // These flags separate an explicit JSON null from an absent key, which decides the copy at the
    // end.
    var customerReferralCodeSet = false
    var deviceIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any name outside options.
      when (reader.selectName(options)) {
        0 -> provider = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
        1 -> idToken = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'idToken' was null at ${reader.path}")
        2 -> email = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
        3 -> password = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
        4 -> {
          customerReferralCode = nullableStringAdapter.fromJson(reader)
          customerReferralCodeSet = true
        }
        5 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          deviceIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so a missing key fails once the whole
    // object has been read.
    val result = MergeSocialAccount(
        provider = provider ?: throw JsonDataException("Required property 'provider' missing at ${reader.path}"),
        idToken = idToken ?: throw JsonDataException("Required property 'idToken' missing at ${reader.path}"),
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
        password = password ?: throw JsonDataException("Required property 'password' missing at ${reader.path}")
)
    // With {"deviceId":null} the flag is set and null is taken; with no deviceId key the
    // constructor default is kept. Both defaults are null, so either path gives the same result.
    return result.copy(customerReferralCode = if (customerReferralCodeSet)
        customerReferralCode else result.customerReferralCode, deviceId = if (deviceIdSet)
        deviceId else result.deviceId)
  }

  override fun toJson(writer: JsonWriter, value: MergeSocialAccount?) {
    // A null value is rejected here rather than written.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    stringAdapter.toJson(writer, value.provider)
    writer.name("idToken")
    stringAdapter.toJson(writer, value.idToken)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("customerReferralCode")
    nullableStringAdapter.toJson(writer, value.customerReferralCode)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MergeSocialAccount)"
}
