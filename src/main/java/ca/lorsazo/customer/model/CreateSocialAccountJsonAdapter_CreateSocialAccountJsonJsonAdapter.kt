/*
 * Reads and writes CreateSocialAccountJson as a JSON object for Moshi. Reading matches each key
 * against a prebuilt options table and hands string values to a nullable or a non-null string
 * adapter. It builds the record only after the object closes and all three required fields have
 * been seen, and it skips unknown keys. Writing emits all seven keys in declaration order; whether
 * null values are kept depends on the writer's null setting.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateSocialAccountJsonAdapter_CreateSocialAccountJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateSocialAccountJsonAdapter.CreateSocialAccountJson>() {
  /**
   * selectName returns the index into this list, so branches 0 to 6 in fromJson must follow this
   * exact order; an unmatched key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "phoneNumber",
      "provider", "idToken", "customerReferralCode", "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  /**
   * Required fields read through this adapter and then reject a null result themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(CreateSocialAccountJsonAdapter.CreateSocialAccountJson)"

  /**
   * Every field starts as null and is overwritten as its key appears, so a repeated key keeps its
   * last value. A required key given JSON null fails at once, while a required key that never
   * appears fails only after endObject.
   */
  override fun fromJson(reader: JsonReader): CreateSocialAccountJsonAdapter.CreateSocialAccountJson {
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var provider: String? = null
    var idToken: String? = null
    var customerReferralCode: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
          }
        }
        3 -> {
          provider = stringAdapter.fromJson(reader)
          if (provider == null) {
            throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
          }
        }
        4 -> {
          idToken = stringAdapter.fromJson(reader)
          if (idToken == null) {
            throw JsonDataException("Non-null value 'idToken' was null at ${reader.path}")
          }
        }
        5 -> customerReferralCode = nullableStringAdapter.fromJson(reader)
        6 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well leaves the reader at the next key, so an extra member such
          // as "x":[1,2] is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after the whole object is consumed, so reader.path points past the object
    // rather than at a field.
    if (phoneNumber == null) {
      throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}")
    }
    if (provider == null) {
      throw JsonDataException("Required property 'provider' missing at ${reader.path}")
    }
    if (idToken == null) {
      throw JsonDataException("Required property 'idToken' missing at ${reader.path}")
    }
    return CreateSocialAccountJsonAdapter.CreateSocialAccountJson(
        name = name,
        email = email,
        phoneNumber = phoneNumber,
        provider = provider,
        idToken = idToken,
        customerReferralCode = customerReferralCode,
        deviceId = deviceId
    )
  }

  /**
   * A null record is refused here; to write JSON null, callers must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CreateSocialAccountJsonAdapter.CreateSocialAccountJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written as literals rather than taken from options, so renaming a field means
    // changing both places.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("provider")
    stringAdapter.toJson(writer, value.provider)
    writer.name("idToken")
    stringAdapter.toJson(writer, value.idToken)
    writer.name("customerReferralCode")
    nullableStringAdapter.toJson(writer, value.customerReferralCode)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
