/*
 * Converts ResetPassword to and from a one-key JSON object, using a single Moshi String adapter
 * for email. Reading skips unknown keys and fails if email is absent or null.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPassword>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(ResetPassword)") }

  override fun fromJson(reader: JsonReader): ResetPassword {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with email still null and throws a missing-property
    // error.
    return ResetPassword(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPassword?) {
    // The value type is non-null, so nullable ResetPassword values must be wrapped with
    // nullSafe(), which handles null itself before this check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
