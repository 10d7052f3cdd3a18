/*
 * Converts ChaChingPoints to and from JSON objects through Moshi. Reading walks the object key by
 * key, matches each name against a fixed option list, and keeps each decoded value in a nullable
 * local so that an absent key can be detected once the object ends. All six properties are
 * required and non-null, so a JSON null fails at once and a missing key fails when the object is
 * built. Writing emits the same six keys in one fixed order. The delegate adapters are fetched
 * once from the Moshi instance at construction and reused for every call.
 */
package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChaChingPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChaChingPoints>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tileIconUrl", "tileTitle",
      "tileDescription", "expirationDate", "termsAndConditions")

  /**
   * One String adapter serves all five String properties, so it is looked up once rather than once
   * per field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requests the adapter for the primitive long type, matching the non-null Long property
   * expirationDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expirationDate")

  override fun toString(): String = "GeneratedJsonAdapter(ChaChingPoints)"

  override fun fromJson(reader: JsonReader): ChaChingPoints {
    // Each local stays null until its key is read, so a null left after the loop means that key
    // never appeared.
    var id: String? = null
    var tileIconUrl: String? = null
    var tileTitle: String? = null
    var tileDescription: String? = null
    var expirationDate: Long? = null
    var termsAndConditions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for the key "tileTitle" selectName returns 2 and the String adapter decodes the
      // value; a key repeated in the input overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property throws here, naming both the Kotlin
          // property and the JSON key, which are identical for every property of this class.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          tileIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileIconUrl",
              "tileIconUrl", reader)
        }
        2 -> {
          tileTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tileTitle",
              "tileTitle", reader)
        }
        3 -> {
          tileDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "tileDescription", "tileDescription", reader)
        }
        4 -> {
          expirationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
              "expirationDate", reader)
        }
        5 -> {
          termsAndConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "termsAndConditions", "termsAndConditions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be consumed so that the next hasNext call sees the
          // following key; an extra key holding a nested object is dropped whole.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the presence checks below run.
    reader.endObject()
    // Any property still null here had no key in the input, so construction throws a
    // missing-property error for the first such one in argument order.
    return ChaChingPoints(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tileIconUrl = tileIconUrl ?: throw Util.missingProperty("tileIconUrl", "tileIconUrl",
            reader),
        tileTitle = tileTitle ?: throw Util.missingProperty("tileTitle", "tileTitle", reader),
        tileDescription = tileDescription ?: throw Util.missingProperty("tileDescription",
            "tileDescription", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader), termsAndConditions = termsAndConditions ?:
            throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ChaChingPoints?) {
    // Nullable input is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list, so toJson output contains every
    // key that fromJson requires.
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
