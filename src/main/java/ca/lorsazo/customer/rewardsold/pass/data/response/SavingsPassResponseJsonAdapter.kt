/*
 * Reads and writes a SavingsPassResponse as a JSON object with six required fields. fromJson
 * matches each name against a fixed option list and decodes the value with a shared string, long
 * or nested asset adapter. It keeps each value in a nullable local until the object ends, then
 * builds the response. A null value throws immediately, a missing field throws after endObject,
 * and unknown names are skipped with their values. toJson writes all six fields in the same order
 * as the option list.
 */
package ca.lorsazo.customer.rewardsold.pass.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPassResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavingsPassResponse>() {
  /**
   * selectName returns the index in this list: 0 name, 1 description, 2 validAfter, 3 validUntil,
   * 4 assets, 5 landingPageUrl; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "validAfter", "validUntil", "assets", "landingPageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One long adapter serves both validAfter and validUntil; the last argument only names a field
   * for error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "validAfter")

  /**
   * The nested asset object is delegated to whatever adapter Moshi provides for SavingsPassAsset,
   * so its own required-field errors surface from inside this parse.
   */
  private val savingsPassAssetAdapter: JsonAdapter<SavingsPassAsset> =
      moshi.adapter(SavingsPassAsset::class.java, emptySet(), "assets")

  override fun fromJson(reader: JsonReader): SavingsPassResponse {
    var name: String? = null
    var description: String? = null
    var validAfter: Long? = null
    var validUntil: Long? = null
    var assets: SavingsPassAsset? = null
    var landingPageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"name":"A","extra":1,...}, "name" gives 0 and fills name, while "extra" gives -1 and
      // its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // A JSON null for either timestamp throws unexpectedNull instead of leaving the field
        // unset.
        2 -> validAfter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validAfter",
            "validAfter", reader)
        3 -> validUntil = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validUntil",
            "validUntil", reader)
        // An "assets": null value fails here, before any missing-field checks run.
        4 -> assets = savingsPassAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets",
            "assets", reader)
        5 -> landingPageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingPageUrl", "landingPageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in constructor order, so when several are absent the exception names the
    // first missing one, such as name before description.
    return SavingsPassResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        validAfter = validAfter ?: throw Util.missingProperty("validAfter", "validAfter", reader),
        validUntil = validUntil ?: throw Util.missingProperty("validUntil", "validUntil", reader),
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
        landingPageUrl = landingPageUrl ?: throw Util.missingProperty("landingPageUrl", "landingPageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavingsPassResponse?) {
    // Null input throws rather than writing a JSON null, so nullable values need a nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("validAfter")
    longAdapter.toJson(writer, value_.validAfter)
    writer.name("validUntil")
    longAdapter.toJson(writer, value_.validUntil)
    writer.name("assets")
    savingsPassAssetAdapter.toJson(writer, value_.assets)
    writer.name("landingPageUrl")
    stringAdapter.toJson(writer, value_.landingPageUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SavingsPassResponse)"
}
