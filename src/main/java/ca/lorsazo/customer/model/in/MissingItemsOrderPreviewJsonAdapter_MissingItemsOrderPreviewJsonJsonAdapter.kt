/*
 * Reads and writes MissingItemsOrderPreviewJson as a JSON object. Each field value is delegated to
 * a typed adapter that is obtained from Moshi once, in the constructor. Reading matches names by
 * index against a fixed options table. It enforces that currency, lineItems and taxes are present
 * and non-null, while total and subtotal may be null or absent.
 */
package ca.lorsazo.customer.model.`in`

import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreviewJsonAdapter.MissingItemsOrderPreviewJson
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MissingItemsOrderPreviewJsonAdapter_MissingItemsOrderPreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsOrderPreviewJson>() {
  /**
   * The order of these names fixes the indices that selectName returns, from 0 for currency to 4
   * for taxes. Reordering them means reordering the when branches in fromJson as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "total", "subtotal",
      "lineItems", "taxes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * Uses the boxed Integer type so that JSON null can be represented. The same adapter serves both
   * total and subtotal.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val listOfOrderIssueItemJsonAdapter: JsonAdapter<List<OrderIssueItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderIssueItemJson::class.java),
      emptySet(), "lineItems")

  private val mapOfStringNullableIntAdapter: JsonAdapter<Map<String, Int?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "taxes")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("MissingItemsOrderPreviewJsonAdapter.MissingItemsOrderPreviewJson").append(')') }

  override fun fromJson(reader: JsonReader): MissingItemsOrderPreviewJson {
    reader.beginObject()
    var currency: String? = null
    var total: Int? = null
    var subtotal: Int? = null
    var lineItems: List<OrderIssueItemJson>? = null
    var taxes: Map<String, Int?>? = null
    while (reader.hasNext()) {
      // Any name not in options yields -1 and is skipped along with its value. If a key repeats,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'currency' was null at ${reader.path}")
        // Unlike the required fields, an explicit null here is accepted and simply leaves total
        // null.
        1 -> total = nullableIntAdapter.fromJson(reader)
        2 -> subtotal = nullableIntAdapter.fromJson(reader)
        3 -> lineItems = listOfOrderIssueItemJsonAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lineItems' was null at ${reader.path}")
        4 -> taxes = mapOfStringNullableIntAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'taxes' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key present with a null value has already thrown "was null" inside the loop. A
    // key that never appeared reaches this point and throws "missing". Total and subtotal get no
    // check.
    return MissingItemsOrderPreviewJson(
        currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"),
        total = total,
        subtotal = subtotal,
        lineItems = lineItems ?: throw JsonDataException("Required property 'lineItems' missing at ${reader.path}"),
        taxes = taxes ?: throw JsonDataException("Required property 'taxes' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: MissingItemsOrderPreviewJson?) {
    // This adapter accepts only non-null values. Moshi's nullSafe wrapper is the way to handle
    // null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written on every call, in the same order as the options table. A null
    // total or subtotal is passed straight to the Int adapter.
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("subtotal")
    nullableIntAdapter.toJson(writer, value.subtotal)
    writer.name("lineItems")
    listOfOrderIssueItemJsonAdapter.toJson(writer, value.lineItems)
    writer.name("taxes")
    mapOfStringNullableIntAdapter.toJson(writer, value.taxes)
    writer.endObject()
  }
}
