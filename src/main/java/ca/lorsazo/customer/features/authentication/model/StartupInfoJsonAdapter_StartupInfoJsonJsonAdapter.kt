/*
 * Reads and writes StartupInfoJson. Every sub-adapter is fetched from Moshi once, in the
 * constructor. fromJson walks the object's names, requires customer and config, and leaves the
 * other three fields nullable. Those nullable fields are later given defaults by
 * StartupInfoJsonAdapter.fromJson.
 */
package ca.lorsazo.customer.features.authentication.model

import ca.lorsazo.customer.features.order.model.ActiveOrderSummary
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.shim.CustomerConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StartupInfoJsonAdapter_StartupInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartupInfoJsonAdapter.StartupInfoJson>() {
  /**
   * The position of each name is the index matched in fromJson (0 is customer and 4 is
   * availableOffers), so the list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "activeOrders",
      "lastOrder", "config", "availableOffers")

  /**
   * Even though the type is non-null, the adapter can still return null for a JSON null, so
   * fromJson checks the result itself.
   */
  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java,
      emptySet(), "customer")

  /**
   * Builds the List<ActiveOrderSummary> type so that Moshi returns a list adapter that reads each
   * element with the ActiveOrderSummary adapter.
   */
  private val nullableListOfActiveOrderSummaryAdapter: JsonAdapter<List<ActiveOrderSummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActiveOrderSummary::class.java),
      emptySet(), "activeOrders")

  /**
   * Uses whatever adapter Moshi holds for LastOrderJson, which decides how that object's own
   * fields are read.
   */
  private val nullableLastOrderJsonAdapter: JsonAdapter<StartupInfoJsonAdapter.LastOrderJson?> =
      moshi.adapter(StartupInfoJsonAdapter.LastOrderJson::class.java, emptySet(), "lastOrder")

  private val customerConfigAdapter: JsonAdapter<CustomerConfig> = moshi.adapter(CustomerConfig::class.java,
      emptySet(), "config")

  private val nullableListOfStartupOfferJsonAdapter: JsonAdapter<List<StartupInfoJsonAdapter.StartupOfferJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StartupInfoJsonAdapter.StartupOfferJson::class.java), emptySet(), "availableOffers")

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.StartupInfoJson").append(')') }

  /**
   * Locals start as null so that "key never seen" can be told apart afterwards. An explicit null
   * for customer or config fails at once with unexpectedNull. A missing key fails with
   * missingProperty only after the whole object has been read. For example, {"customer": null}
   * throws on that name, while {"config": {...}} alone throws for customer at the end.
   */
  override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.StartupInfoJson {
    var customer: Customer? = null
    var activeOrders: List<ActiveOrderSummary>? = null
    var lastOrder: StartupInfoJsonAdapter.LastOrderJson? = null
    var config: CustomerConfig? = null
    var availableOffers: List<StartupInfoJsonAdapter.StartupOfferJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customer = customerAdapter.fromJson(reader)
          if (customer == null) {
            throw Util.unexpectedNull("customer", "customer", reader)
          }
        }
        // A null or absent list stays null here and becomes an empty list only in
        // StartupInfoJsonAdapter.fromJson.
        1 -> activeOrders = nullableListOfActiveOrderSummaryAdapter.fromJson(reader)
        2 -> lastOrder = nullableLastOrderJsonAdapter.fromJson(reader)
        3 -> {
          config = customerConfigAdapter.fromJson(reader)
          if (config == null) {
            throw Util.unexpectedNull("config", "config", reader)
          }
        }
        4 -> availableOffers = nullableListOfStartupOfferJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object before the required-field checks means a missing key is reported only
    // after the reader has consumed the entire object.
    reader.endObject()
    if (customer == null) {
      throw Util.missingProperty("customer", "customer", reader)
    }
    if (config == null) {
      throw Util.missingProperty("config", "config", reader)
    }
    return StartupInfoJsonAdapter.StartupInfoJson(
        customer = customer,
        activeOrders = activeOrders,
        lastOrder = lastOrder,
        config = config,
        availableOffers = availableOffers
    )
  }

  /**
   * Writes all five names in a fixed order, passing nullable fields to their nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: StartupInfoJsonAdapter.StartupInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("activeOrders")
    nullableListOfActiveOrderSummaryAdapter.toJson(writer, value_.activeOrders)
    writer.name("lastOrder")
    nullableLastOrderJsonAdapter.toJson(writer, value_.lastOrder)
    writer.name("config")
    customerConfigAdapter.toJson(writer, value_.config)
    writer.name("availableOffers")
    nullableListOfStartupOfferJsonAdapter.toJson(writer, value_.availableOffers)
    writer.endObject()
  }
}
