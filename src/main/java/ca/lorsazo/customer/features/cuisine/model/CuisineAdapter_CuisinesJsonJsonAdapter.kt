/*
 * Reads and writes the CuisinesJson wrapper, whose only field is the cuisines array, handing the
 * list to a Moshi list adapter that handles each CuisineJson element. fromJson requires the key to
 * be present and non-null and skips any other keys. toJson writes the list back inside a single
 * object.
 */
package ca.lorsazo.customer.features.cuisine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CuisineAdapter_CuisinesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CuisineAdapter.CuisinesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cuisines")

  /**
   * The element type is CuisineJson, so Moshi resolves that type's adapter for every element of
   * the list.
   */
  private val listOfCuisineJsonAdapter: JsonAdapter<Any?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CuisineAdapter.CuisineJson::class.java), emptySet(), "cuisines")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CuisineAdapter.CuisinesJson").append(')') }

  public override fun fromJson(reader: JsonReader): CuisineAdapter.CuisinesJson {
    var cuisines: List<CuisineAdapter.CuisineJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            // A null array throws at once, while an empty array is accepted and yields an empty
            // list.
            cuisines = this.listOfCuisineJsonAdapter.fromJson(reader) as List<CuisineAdapter.CuisineJson>?
                ?: throw Util.unexpectedNull("cuisines", "cuisines", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing cuisines key is only detected after the whole object has been read.
    reader.endObject()
    return CuisineAdapter.CuisinesJson(
        cuisines = cuisines ?: throw Util.missingProperty("cuisines", "cuisines", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CuisineAdapter.CuisinesJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cuisines")
    this.listOfCuisineJsonAdapter.toJson(writer, value_.cuisines)
    writer.endObject()
  }
}
