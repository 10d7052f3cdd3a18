/*
 * Reads and writes CustomerFlagsJSon as a JSON object with one optional boolean key, and hands the
 * value itself to Moshi's nullable Boolean adapter. fromJson skips every other key and leaves the
 * field null when the key is absent.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerFlagsAdapter_CustomerFlagsJSonJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerFlagsAdapter.CustomerFlagsJSon>() {

  /**
   * selectName returns index 0 for this name and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasCompletedOrderWithAlcohol")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCompletedOrderWithAlcohol")

  override fun toString(): String = "GeneratedJsonAdapter(CustomerFlagsAdapter.CustomerFlagsJSon)"

  override fun fromJson(reader: JsonReader): CustomerFlagsAdapter.CustomerFlagsJSon {
    reader.beginObject()
    var hasCompletedOrderWithAlcohol: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null, like an absent key, leaves the field null, and CustomerFlagsAdapter later
          // turns that into false.
          hasCompletedOrderWithAlcohol = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerFlagsAdapter.CustomerFlagsJSon(hasCompletedOrderWithAlcohol = hasCompletedOrderWithAlcohol)
  }

  override fun toJson(writer: JsonWriter, value: CustomerFlagsAdapter.CustomerFlagsJSon?) {
    // The object itself must be non-null; only its field may be null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasCompletedOrderWithAlcohol")
    nullableBooleanAdapter.toJson(writer, value.hasCompletedOrderWithAlcohol)
    writer.endObject()
  }
}
