/*
 * Reads and writes DeliveryAddressJson as a JSON object with three required string keys. toJson
 * writes the keys in a fixed order. fromJson accepts them in any order into nullable locals and
 * builds the data class only after the object is closed, so a JSON null fails at once while an
 * absent key fails at the end.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCustomerDeliveryAddressJsonAdapter_DeliveryAddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * streetAddress1, 1 for city, 2 for postalCode, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streetAddress1", "city",
      "postalCode")

  /**
   * One String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streetAddress1")

  override fun toJson(writer: JsonWriter, value: PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson?) {
    if (value == null) {
      // A null value is refused rather than written as JSON null; a caller that needs JSON null
      // wraps this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streetAddress1")
    stringAdapter.toJson(writer, value.streetAddress1)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson {
    reader.beginObject()
    var streetAddress1: String? = null
    var city: String? = null
    var postalCode: String? = null
    // A repeated key overwrites the earlier value, so an object with two city entries keeps the
    // last one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> streetAddress1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "streetAddress1", "streetAddress1", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
            "postalCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked here, after endObject. For example, {"city":"X","postalCode":"Y"} is
    // read to the end and then fails with streetAddress1 missing.
    var result = PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson(
        streetAddress1 = streetAddress1 ?: throw Util.missingProperty("streetAddress1",
            "streetAddress1", reader),
        city = city ?: throw Util.missingProperty("city", "city",
            reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
      )
    return result
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson)"
}
