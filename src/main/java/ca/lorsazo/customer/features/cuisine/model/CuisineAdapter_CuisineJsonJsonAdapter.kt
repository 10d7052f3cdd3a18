/*
 * Reads and writes one CuisineJson object with Moshi, delegating each field to a child adapter
 * obtained from the Moshi instance. fromJson collects fields in any order into nullable locals and
 * skips unknown keys. After endObject it builds the object, throwing when name, spotlight or
 * enabled is absent or null, while image_url and pinnedPosition may be missing or null. toJson
 * writes all five keys in a fixed order.
 */
package ca.lorsazo.customer.features.cuisine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CuisineAdapter_CuisineJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CuisineAdapter.CuisineJson>() {
  /**
   * The option indices 0 to 4 match the when branches in fromJson, so reordering these names means
   * changing those branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "spotlight", "enabled", "image_url", "pinnedPosition")

  private val mapOfStringStringAdapter: JsonAdapter<Any?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "name")

  /**
   * One adapter serves both spotlight and enabled.
   */
  private val booleanAdapter: JsonAdapter<Any?> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "spotlight")

  private val nullableStringAdapter: JsonAdapter<Any?> =
      moshi.adapter(String::class.java, emptySet(), "image_url")

  private val nullableIntAdapter: JsonAdapter<Any?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pinnedPosition")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CuisineAdapter.CuisineJson").append(')') }

  public override fun fromJson(reader: JsonReader): CuisineAdapter.CuisineJson {
    var name: Map<String, String>? = null
    var spotlight: Boolean? = null
    var enabled: Boolean? = null
    var image_url: String? = null
    var pinnedPosition: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name, or -1 for a name not in options.
      when (reader.selectName(this.options)) {
        0 -> {
            // An explicit JSON null for a required field fails here, before the missing-property
            // check below.
            name = this.mapOfStringStringAdapter.fromJson(reader) as Map<String, String>?
                ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
            spotlight = this.booleanAdapter.fromJson(reader) as Boolean?
                ?: throw Util.unexpectedNull("spotlight", "spotlight", reader)
        }
        2 -> {
            enabled = this.booleanAdapter.fromJson(reader) as Boolean?
                ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        }
        3 -> {
            // A null is accepted for the optional fields and simply leaves the local null.
            image_url = this.nullableStringAdapter.fromJson(reader) as String?
        }
        4 -> {
            pinnedPosition = this.nullableIntAdapter.fromJson(reader) as Int?
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, because each branch reassigns its local; a
    // required field that was never seen throws missingProperty here.
    return CuisineAdapter.CuisineJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        spotlight = spotlight ?: throw Util.missingProperty("spotlight", "spotlight",
            reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        image_url = image_url,
        pinnedPosition = pinnedPosition
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CuisineAdapter.CuisineJson?) {
    // Null values are rejected; a caller that needs null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.mapOfStringStringAdapter.toJson(writer, value_.name)
    writer.name("spotlight")
    this.booleanAdapter.toJson(writer, value_.spotlight)
    writer.name("enabled")
    this.booleanAdapter.toJson(writer, value_.enabled)
    // The key is always written; what a null value produces is left to the nullable adapter and
    // the writer.
    writer.name("image_url")
    this.nullableStringAdapter.toJson(writer, value_.image_url)
    writer.name("pinnedPosition")
    this.nullableIntAdapter.toJson(writer, value_.pinnedPosition)
    writer.endObject()
  }
}
