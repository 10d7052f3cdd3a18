/*
 * Converts an OrderItemJson to and from a JSON object, passing each field to a per-type adapter
 * taken from the Moshi instance when the converter is built. Reading walks the object's names and
 * maps each to an index in the options table. It stores each value in a local nullable variable,
 * then builds the item, and it throws if a required field is absent or is an explicit JSON null.
 * Writing emits all eleven fields in one fixed order, passing the three optional ones through
 * nullable adapters.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.restaurant.ItemOption

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderItemJsonAdapter_OrderItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemJsonAdapter.OrderItemJson>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson depend on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuItemId", "id", "name",
      "quantity", "subtotal", "totalDiscounts", "options", "specialInstructions", "priceEach",
      "total", "priceCategory")

  /**
   * One instance serves menuItemId, id and name, all of which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "menuItemId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  /**
   * Shared by subtotal, totalDiscounts, priceEach and total.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "subtotal")

  /**
   * The element type is spelled out as List<ItemOption> so Moshi can pick an adapter for the list
   * elements; a JSON null here yields a null list rather than an error.
   */
  private val nullableListOfItemOptionAdapter: JsonAdapter<List<ItemOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java),
      emptySet(), "options")

  /**
   * Serves both specialInstructions and priceCategory, where a JSON null is accepted and kept as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "specialInstructions")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("OrderItemJsonAdapter.OrderItemJson")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): OrderItemJsonAdapter.OrderItemJson {
    // Each variable starts null, so after the loop null means the key never appeared; an explicit
    // JSON null for a required key is rejected sooner, inside the loop, with unexpectedNull.
    var menuItemId: String? = null
    var id: String? = null
    var name: String? = null
    var quantity: Int? = null
    var subtotal: Long? = null
    var totalDiscounts: Long? = null
    var options: List<ItemOption>? = null
    var specialInstructions: String? = null
    var priceEach: Long? = null
    var total: Long? = null
    var priceCategory: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key lands in the same branch again, so the later value overwrites the earlier
      // one.
      when (reader.selectName(this.options)) {
        0 -> menuItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItemId",
            "menuItemId", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        4 -> subtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)
        5 -> totalDiscounts = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalDiscounts", "totalDiscounts", reader)
        // A missing "options" key and an explicit null both leave options null.
        6 -> options = nullableListOfItemOptionAdapter.fromJson(reader)
        7 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        8 -> priceEach = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach",
            "priceEach", reader)
        9 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        10 -> priceCategory = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the next hasNext starts at the
          // following key; for example, an extra "foo": {"a": 1} is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are found only here, after the whole object is read; for example, an
    // object with no "quantity" key parses fully and then throws missingProperty for quantity.
    return OrderItemJsonAdapter.OrderItemJson(
        menuItemId = menuItemId ?: throw Util.missingProperty("menuItemId", "menuItemId", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        totalDiscounts = totalDiscounts ?: throw Util.missingProperty("totalDiscounts",
            "totalDiscounts", reader),
        options = options,
        specialInstructions = specialInstructions,
        priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        priceCategory = priceCategory
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderItemJsonAdapter.OrderItemJson?):
      Unit {
    // The non-null adapters below cannot take a null item, so a nullable caller has to wrap this
    // converter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in.
    writer.beginObject()
    writer.name("menuItemId")
    stringAdapter.toJson(writer, value_.menuItemId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("subtotal")
    longAdapter.toJson(writer, value_.subtotal)
    writer.name("totalDiscounts")
    longAdapter.toJson(writer, value_.totalDiscounts)
    writer.name("options")
    nullableListOfItemOptionAdapter.toJson(writer, value_.options)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("priceEach")
    longAdapter.toJson(writer, value_.priceEach)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("priceCategory")
    nullableStringAdapter.toJson(writer, value_.priceCategory)
    writer.endObject()
  }
}
