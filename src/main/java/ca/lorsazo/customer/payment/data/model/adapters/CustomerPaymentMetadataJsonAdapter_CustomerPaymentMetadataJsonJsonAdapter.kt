/*
 * Reads and writes CustomerPaymentMetadataJson as a JSON object with a single required key,
 * customerInfo. Its value is passed to a PaymentCustomerInfo adapter that the constructor gets
 * from the supplied Moshi. fromJson skips unknown keys and throws once the object closes if
 * customerInfo was absent or null.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentCustomerInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerPaymentMetadataJsonAdapter_CustomerPaymentMetadataJsonJsonAdapter
    constructor(
  moshi: Moshi
) : JsonAdapter<CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson>() {
  // Index 0 of this list matches the only non-skip branch in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("customerInfo")

  // Looked up once at construction; how PaymentCustomerInfo maps to JSON is decided by whatever
  // Moshi returns for that type.
  private val paymentCustomerInfoAdapter: JsonAdapter<PaymentCustomerInfo> =
      moshi.adapter(PaymentCustomerInfo::class.java, emptySet(), "customerInfo")

  override fun toString(): String = "GeneratedJsonAdapter(${"CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson"})"

  override fun fromJson(reader: JsonReader): CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson {
    var customerInfo: PaymentCustomerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null is rejected here, whereas a missing key is only caught after the
        // loop.
        0 -> customerInfo = this.paymentCustomerInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerInfo", "customerInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or an object that holds only unknown keys, this throws missingProperty for
    // customerInfo.
    return CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson(
        customerInfo = customerInfo ?: throw Util.missingProperty("customerInfo", "customerInfo",
        reader)
    )
  }

  // Rejects null; nullSafe must wrap this adapter to write a nullable value.
  override fun toJson(writer: JsonWriter, value_: CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInfo")
    this.paymentCustomerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.endObject()
  }
}
