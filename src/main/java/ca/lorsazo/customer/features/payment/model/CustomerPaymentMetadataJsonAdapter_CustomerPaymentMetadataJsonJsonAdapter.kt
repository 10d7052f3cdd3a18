/*
 * Converts a CustomerPaymentMetadataJson to and from a JSON object with one customerInfo key,
 * handing the nested value to the PaymentCustomerInfo adapter that Moshi supplies at construction.
 * fromJson accepts keys in any order and skips unknown ones. It fails if customerInfo is null or
 * absent, and toJson writes just that one key.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.payment.model.CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerPaymentMetadataJsonAdapter_CustomerPaymentMetadataJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerPaymentMetadataJson>() {
  /**
   * selectName returns 0 for customerInfo and -1 for any other name, which is what the when
   * branches below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerInfo")

  private val paymentCustomerInfoAdapter: JsonAdapter<PaymentCustomerInfo> =
      moshi.adapter<PaymentCustomerInfo>(PaymentCustomerInfo::class.java,
      emptySet(), "customerInfo")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"CustomerPaymentMetadataJsonAdapter.CustomerPaymentMetadataJson"})"

  public override fun fromJson(reader: JsonReader): CustomerPaymentMetadataJson {
    var customerInfo: PaymentCustomerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null is rejected here, while a missing key is only caught after the loop, so
            // the two cases raise different errors; a repeated key keeps the last value read.
            customerInfo = paymentCustomerInfoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("customerInfo", "customerInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerPaymentMetadataJson(
        customerInfo = customerInfo ?: throw Util.missingProperty("customerInfo", "customerInfo",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerPaymentMetadataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInfo")
    paymentCustomerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.endObject()
  }
}
