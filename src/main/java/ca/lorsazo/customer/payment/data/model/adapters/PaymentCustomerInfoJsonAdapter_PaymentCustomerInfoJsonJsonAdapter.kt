/*
 * Reads and writes PaymentCustomerInfoJson as a JSON object with four required keys: three strings
 * and a nested delivery address. Fields are written in a fixed order and read in any order into
 * nullable locals. The data class is built after endObject, so a JSON null fails on that key,
 * while an absent key fails only once the whole object has been read.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentCustomerDeliveryAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCustomerInfoJsonAdapter_PaymentCustomerInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerName", "deliveryAddress",
      "phoneNumber", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerName")

  /**
   * Looked up from the same Moshi instance, so the nested object's layout is whatever adapter is
   * registered there for PaymentCustomerDeliveryAddress.
   */
  private val paymentCustomerDeliveryAddressAdapter: JsonAdapter<PaymentCustomerDeliveryAddress> =
      moshi.adapter(PaymentCustomerDeliveryAddress::class.java, emptySet(), "deliveryAddress")

  override fun toJson(writer: JsonWriter, value: PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson?) {
    if (value == null) {
      // A null value is refused; wrap this adapter with nullSafe() to write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerName")
    stringAdapter.toJson(writer, value.customerName)
    writer.name("deliveryAddress")
    paymentCustomerDeliveryAddressAdapter.toJson(writer, value.deliveryAddress)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson {
    reader.beginObject()
    var customerName: String? = null
    var deliveryAddress: PaymentCustomerDeliveryAddress? = null
    var phoneNumber: String? = null
    var email: String? = null
    while (reader.hasNext()) {
      // Branch numbers follow the order in options: customerName 0, deliveryAddress 1, phoneNumber
      // 2, email 3. Any other key gives -1.
      when (reader.selectName(options)) {
        0 -> customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "customerName", "customerName", reader)
        1 -> deliveryAddress = paymentCustomerDeliveryAddressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryAddress", "deliveryAddress", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "phoneNumber", "phoneNumber", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an input that lacks email reads every other key, closes the object, and then
    // throws missingProperty for email.
    var result = PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson(
        customerName = customerName ?: throw Util.missingProperty("customerName", "customerName", reader),
        deliveryAddress = deliveryAddress ?: throw Util.missingProperty("deliveryAddress", "deliveryAddress", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
      )
    return result
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson)"
}
