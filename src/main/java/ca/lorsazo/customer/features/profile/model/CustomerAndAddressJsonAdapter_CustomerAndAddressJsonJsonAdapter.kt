/*
 * Reads and writes a JSON object with a required "customer" key and an optional "address" key,
 * turning it into a CustomerAndAddressJson and back. Both nested values go through adapters
 * fetched once from the Moshi instance at construction. fromJson gathers the keys in any order
 * into local variables and builds the result only after the closing brace, so a missing customer
 * is caught at that point.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.profile.model.CustomerAndAddressJsonAdapter.CustomerAndAddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerAndAddressJsonAdapter_CustomerAndAddressJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerAndAddressJson>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches 0 and
   * 1 rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "address")

  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java, emptySet(),
      "customer")

  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, emptySet(), "address")

  public override fun toString(): String = "GeneratedJsonAdapter(CustomerAndAddressJsonAdapter.CustomerAndAddressJson)"

  public override fun fromJson(reader: JsonReader): CustomerAndAddressJson {
    var customer: Customer? = null
    var address: Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> customer = customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
            "customer", reader)
        // An explicit null and an absent key both leave address null, so the two cases cannot be
        // told apart after reading.
        1 -> address = nullableAddressAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CustomerAndAddressJson(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        address = address
    )
  }

  /**
   * Writes both keys in a fixed order and throws on a null value, so callers that need null output
   * must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerAndAddressJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
