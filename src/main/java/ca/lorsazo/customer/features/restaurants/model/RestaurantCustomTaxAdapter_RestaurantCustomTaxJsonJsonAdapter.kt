/*
 * Reads and writes the JSON object form of RestaurantCustomTaxJson for Moshi. fromJson walks the
 * object's keys and matches each against options by index. It decodes values through the shared
 * string or double adapter and builds the value only after all three fields were seen. toJson
 * always writes the same three keys in a fixed order.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestaurantCustomTaxAdapter_RestaurantCustomTaxJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestaurantCustomTaxAdapter.RestaurantCustomTaxJson>() {
  /**
   * The index order here (name 0, priceCategory 1, taxRate 2) is what the when branches in
   * fromJson switch on, so reordering this list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "priceCategory",
      "taxRate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "taxRate")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("RestaurantCustomTaxAdapter.RestaurantCustomTaxJson").append(')')
    }

  override fun fromJson(reader: JsonReader): RestaurantCustomTaxAdapter.RestaurantCustomTaxJson {
    var name: String? = null
    var priceCategory: String? = null
    var taxRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. A repeated key overwrites the value read
      // earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being treated as an absent key.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> priceCategory = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("priceCategory", "priceCategory", reader)
        2 -> taxRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRate",
            "taxRate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws here, e.g. {"name":"GST","taxRate":0.05} fails on
    // priceCategory.
    return RestaurantCustomTaxAdapter.RestaurantCustomTaxJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        priceCategory = priceCategory ?: throw Util.missingProperty("priceCategory", "priceCategory", reader),
        taxRate = taxRate ?: throw Util.missingProperty("taxRate", "taxRate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestaurantCustomTaxAdapter.RestaurantCustomTaxJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("priceCategory")
    stringAdapter.toJson(writer, value_.priceCategory)
    writer.name("taxRate")
    doubleAdapter.toJson(writer, value_.taxRate)
    writer.endObject()
  }
}
