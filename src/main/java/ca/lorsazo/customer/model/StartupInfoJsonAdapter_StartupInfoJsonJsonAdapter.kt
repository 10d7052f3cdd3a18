/*
 * Converts the startup payload between JSON and StartupInfoJson with Moshi, handing each of its
 * five fields to an adapter fetched once from the Moshi instance at construction. fromJson matches
 * key names against a prebuilt options table, reads each value into a nullable local and builds
 * the object only after the closing brace. A key that is absent or holds an explicit null fails
 * with JsonDataException carrying the reader path. toJson writes the same five keys in a fixed
 * order and rejects a null root value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class StartupInfoJsonAdapter_StartupInfoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartupInfoJsonAdapter.StartupInfoJson>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "activeOrders", "lastOrder", "config",
      "availableOffers")

  /**
   * Adapters are resolved once per instance, so each read or write reuses them instead of asking
   * Moshi again per call.
   */
  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter<Customer>(Customer::class.java,
      emptySet(), "customer")

  /**
   * Types.newParameterizedType builds List<OrderSummary> as a runtime Type, since List::class.java
   * alone would lose the element type.
   */
  private val listOfOrderSummaryAdapter: JsonAdapter<List<OrderSummary>> =
      moshi.adapter<List<OrderSummary>>(Types.newParameterizedType(List::class.java,
      OrderSummary::class.java), emptySet(), "activeOrders")

  private val lastOrderJsonAdapter: JsonAdapter<StartupInfoJsonAdapter.LastOrderJson> =
      moshi.adapter<StartupInfoJsonAdapter.LastOrderJson>(StartupInfoJsonAdapter.LastOrderJson::class.java,
      emptySet(), "lastOrder")

  private val customerConfigAdapter: JsonAdapter<CustomerConfig> =
      moshi.adapter<CustomerConfig>(CustomerConfig::class.java, emptySet(), "config")

  private val listOfStartupOfferJsonAdapter:
      JsonAdapter<List<StartupInfoJsonAdapter.StartupOfferJson>> =
      moshi.adapter<List<StartupInfoJsonAdapter.StartupOfferJson>>(Types.newParameterizedType(List::class.java,
      StartupInfoJsonAdapter.StartupOfferJson::class.java), emptySet(), "availableOffers")

  /**
   * Keys may come in any order; if a key repeats, the later value overwrites the earlier one
   * because each branch simply assigns.
   */
  override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.StartupInfoJson {
    var customer: Customer? = null
    var activeOrders: List<OrderSummary>? = null
    var lastOrder: StartupInfoJsonAdapter.LastOrderJson? = null
    var config: CustomerConfig? = null
    var availableOffers: List<StartupInfoJsonAdapter.StartupOfferJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields an index into options, or -1 for any name not in the table.
      when (reader.selectName(options)) {
        // This catches a key that is present with a JSON null; a key that never appears is caught
        // later, when the object is built.
        0 -> customer = customerAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'customer' was null at ${reader.path}")
        1 -> activeOrders = listOfOrderSummaryAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'activeOrders' was null at ${reader.path}")
        2 -> lastOrder = lastOrderJsonAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lastOrder' was null at ${reader.path}")
        3 -> config = customerConfigAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'config' was null at ${reader.path}")
        4 -> availableOffers = listOfStartupOfferJsonAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'availableOffers' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next selectName would land on it instead of on
          // the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in argument order and the first missing one throws, so an
    // object holding only "customer" fails on activeOrders.
    return StartupInfoJsonAdapter.StartupInfoJson(
        customer = customer ?: throw JsonDataException("Required property 'customer' missing at ${reader.path}"),
        activeOrders = activeOrders ?: throw JsonDataException(
            "Required property 'activeOrders' missing at ${reader.path}"),
        lastOrder = lastOrder ?: throw JsonDataException("Required property 'lastOrder' missing at ${reader.path}"),
        config = config ?: throw JsonDataException("Required property 'config' missing at ${reader.path}"),
        availableOffers = availableOffers ?: throw JsonDataException(
            "Required property 'availableOffers' missing at ${reader.path}")
    )
  }

  /**
   * This adapter handles non-null values only; callers needing null must wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StartupInfoJsonAdapter.StartupInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in this fixed order whatever order they were read in, each through the same
    // adapter used when reading.
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("activeOrders")
    listOfOrderSummaryAdapter.toJson(writer, value_.activeOrders)
    writer.name("lastOrder")
    lastOrderJsonAdapter.toJson(writer, value_.lastOrder)
    writer.name("config")
    customerConfigAdapter.toJson(writer, value_.config)
    writer.name("availableOffers")
    listOfStartupOfferJsonAdapter.toJson(writer, value_.availableOffers)
    writer.endObject()
  }

  /**
   * 65 is only the initial capacity of the builder for this label.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.StartupInfoJson").append(')') }
}
