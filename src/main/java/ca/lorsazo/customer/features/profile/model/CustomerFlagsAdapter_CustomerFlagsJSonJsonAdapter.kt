/*
 * Reads and writes the nullable-flag JSON shape that CustomerFlagsAdapter converts from and to. It
 * matches its single key through precomputed Options and hands the value to a nullable Boolean
 * adapter from Moshi.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerFlagsAdapter_CustomerFlagsJSonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerFlagsAdapter.CustomerFlagsJSon>() {
  private val options: Options = Options.of("hasCompletedOrderWithAlcohol")

  /**
   * javaObjectType asks for the boxed Boolean, whose adapter accepts a JSON null instead of
   * rejecting it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCompletedOrderWithAlcohol")

  public override fun toString(): String =
      buildString(60) {
          append("GeneratedJsonAdapter(").append("CustomerFlagsAdapter.CustomerFlagsJSon").append(')')
      }

  public override fun fromJson(reader: JsonReader): CustomerFlagsAdapter.CustomerFlagsJSon {
    var hasCompletedOrderWithAlcohol: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key, and selectName returns -1 for any other name, so that name
      // and its value are skipped and extra fields never fail parsing.
      when (reader.selectName(options)) {
        0 -> hasCompletedOrderWithAlcohol = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared the field stays null, which the FromJson hook turns into false.
    return CustomerFlagsAdapter.CustomerFlagsJSon(
        hasCompletedOrderWithAlcohol = hasCompletedOrderWithAlcohol
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomerFlagsAdapter.CustomerFlagsJSon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hasCompletedOrderWithAlcohol")
    // Whether a null flag shows up as a JSON null or is dropped depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value.hasCompletedOrderWithAlcohol)

    writer.endObject()
  }
}
