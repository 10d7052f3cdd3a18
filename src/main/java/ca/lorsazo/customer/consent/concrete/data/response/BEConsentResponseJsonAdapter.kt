/*
 * Converts BEConsentResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * scans the object's keys and keeps only storeCookies, while toJson writes back that single key.
 * Both pass the boolean itself to an adapter obtained from the supplied Moshi instance.
 */
package ca.lorsazo.customer.consent.concrete.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BEConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BEConsentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeCookies")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "askForConsent")

  public override fun toString(): String = "GeneratedJsonAdapter(BEConsentResponse)"


  public override fun fromJson(reader: JsonReader): BEConsentResponse {
    var askForConsent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for storeCookies and -1 for any other key, and both the name and
      // value of such a key are skipped.
      when (reader.selectName(options)) {
        0 -> askForConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("askForConsent", "storeCookies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A document without storeCookies leaves askForConsent null, so this throws a missing-property
    // error. An explicit JSON null fails earlier, when the key is read.
    return BEConsentResponse(
        askForConsent = askForConsent ?: throw Util.missingProperty("askForConsent", "storeCookies", reader)
    )
  }


  public override fun toJson(writer: JsonWriter, value_: BEConsentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeCookies")
    booleanAdapter.toJson(writer, value_.askForConsent)
    writer.endObject()
  }
}
