/*
 * Moshi adapter for ChaChingDollarOff, a JSON object with five required strings and one required
 * long, expirationDate. fromJson loops over the object's keys and routes each known key by its
 * index in options to the string or long adapter. Unknown keys are skipped. Each field is held in
 * a nullable local until the object closes. An explicit JSON null fails at once with
 * unexpectedNull, and a key that never appeared fails afterwards with missingProperty. toJson
 * writes all six fields in the same order as options.
 */
package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChaChingDollarOffJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChaChingDollarOff>() {
  /**
   * The order matters: the positions 0 to 5 must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tileIconUrl", "tileTitle",
      "tileDescription", "expirationDate", "termsAndConditions")

  /**
   * One shared adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the primitive long type because expirationDate is a non-null Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expirationDate")

  /**
   * The capacity 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "ChaChingDollarOff", plus 1 for
   * ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChaChingDollarOff").append(')') }

  public override fun fromJson(reader: JsonReader): ChaChingDollarOff? {
    var id: String? = null
    var tileIconUrl: String? = null
    var tileTitle: String? = null
    var tileDescription: String? = null
    // This is nullable so that a missing key can be told apart from a value of 0.
    var expirationDate: Long? = null
    var termsAndConditions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value. A -1 result means the key is unknown.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> tileIconUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tileIconUrl", "tileIconUrl", reader)

        2 -> tileTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tileTitle", "tileTitle", reader)

        3 -> tileDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tileDescription", "tileDescription", reader)

        // A number that does not fit in a long makes longAdapter throw.
        4 -> expirationDate = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expirationDate", "expirationDate", reader)

        5 -> termsAndConditions = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required fields are checked.
    reader.endObject()
    // Fields are checked in this order, so the first missing one named is the first in this list.
    return ChaChingDollarOff(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tileIconUrl = tileIconUrl ?: throw Util.missingProperty("tileIconUrl", "tileIconUrl",
            reader),
        tileTitle = tileTitle ?: throw Util.missingProperty("tileTitle", "tileTitle", reader),
        tileDescription = tileDescription ?:
            throw Util.missingProperty("tileDescription", "tileDescription", reader),
        expirationDate = expirationDate ?:
            throw Util.missingProperty("expirationDate", "expirationDate", reader),
        termsAndConditions = termsAndConditions ?:
            throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChaChingDollarOff?) {
    // Null values need nullSafe(), so a direct null throws here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, and all six are always present.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("tileIconUrl")
    stringAdapter.toJson(writer, value_.tileIconUrl)
    writer.name("tileTitle")
    stringAdapter.toJson(writer, value_.tileTitle)
    writer.name("tileDescription")
    stringAdapter.toJson(writer, value_.tileDescription)
    writer.name("expirationDate")
    longAdapter.toJson(writer, value_.expirationDate)
    writer.name("termsAndConditions")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.endObject()
  }
}
