/*
 * Reads and writes a JSON object whose "customer" and "token" keys are both required, mapping it
 * to CustomerAndTokenJson and back. Nested values go through adapters fetched once from Moshi at
 * construction. fromJson gathers keys in any order into nullable locals and checks for missing
 * ones only after endObject.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.features.profile.model.CustomerAndTokenJsonAdapter.CustomerAndTokenJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerAndTokenJsonAdapter_CustomerAndTokenJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerAndTokenJson>() {
  /**
   * selectName returns the index into this list, and the when branches 0 and 1 depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "token")

  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java,
      emptySet(), "customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun toString(): String = "GeneratedJsonAdapter(CustomerAndTokenJsonAdapter.CustomerAndTokenJson)"

  public override fun fromJson(reader: JsonReader): CustomerAndTokenJson {
    var customer: Customer? = null
    var token: String? = null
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
        // A null token throws at once. A repeated key overwrites the earlier value, because each
        // match simply reassigns the local.
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
      }
    }
    reader.endObject()
    return CustomerAndTokenJson(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * Writes customer then token. A null value_ throws, so callers that need null output must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerAndTokenJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
