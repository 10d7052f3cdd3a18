/*
 * Converts one order item between a JSON object and OrderItemJsonAdapter.OrderItemJson, using ten
 * fixed property names. At construction it takes four delegate adapters from the Moshi instance,
 * one per value type, and each field is passed to the delegate for its type. Reading stores each
 * field in a nullable local as it arrives, so keys may come in any order, and builds the item only
 * after the object closes. Writing emits all ten names in one fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderItemJsonAdapter_OrderItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemJsonAdapter.OrderItemJson>() {
  /**
   * selectName returns a name's position in this list, and the `when` branches in fromJson depend
   * on those positions. Reordering or inserting a name means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuItemId", "id", "name", "quantity", "subtotal", "totalDiscounts", "options", "specialInstructions", "priceEach", "total")

  /**
   * This one non-null String delegate is shared by menuItemId, id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "menuItemId")

  /**
   * Shared by quantity, subtotal, totalDiscounts, priceEach and total. None of these accepts JSON
   * null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  /**
   * The parameterized List<ItemOption> type keeps the element type, so each option is read as an
   * ItemOption rather than a generic map.
   */
  private val nullableListOfItemOptionAdapter: JsonAdapter<List<ItemOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java), emptySet(),
      "options")

  /**
   * This is a nullable String delegate used only for specialInstructions, so a JSON null is stored
   * as null instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "specialInstructions")

  /**
   * A null local means the key has not been seen yet. A required key holding JSON null fails at
   * once, while an absent one fails only at construction. For example, {"id":null} throws
   * "Non-null value 'id' was null", but omitting id throws "Required property 'id' missing". If a
   * key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): OrderItemJsonAdapter.OrderItemJson {
    var menuItemId: String? = null
    var id: String? = null
    var name: String? = null
    var quantity: Int? = null
    var subtotal: Int? = null
    var totalDiscounts: Int? = null
    var options: List<ItemOption>? = null
    var specialInstructions: String? = null
    var priceEach: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index into options, or -1 for a name not in the list.
      when (reader.selectName(this.options)) {
        0 -> menuItemId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'menuItemId' was null at ${reader.path}")
        1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        3 -> quantity = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'quantity' was null at ${reader.path}")
        4 -> subtotal = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'subtotal' was null at ${reader.path}")
        5 -> totalDiscounts = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'totalDiscounts' was null at ${reader.path}")
        // An absent key and an explicit null both leave options as null.
        6 -> options = nullableListOfItemOptionAdapter.fromJson(reader)
        7 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        8 -> priceEach = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'priceEach' was null at ${reader.path}")
        9 -> total = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its whole value are discarded, so extra fields are ignored rather
          // than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run here, after the whole object is consumed, because only then is it known
    // which keys never appeared.
    return OrderItemJsonAdapter.OrderItemJson(
        menuItemId = menuItemId ?: throw JsonDataException("Required property 'menuItemId' missing at ${reader.path}"),
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        quantity = quantity ?: throw JsonDataException("Required property 'quantity' missing at ${reader.path}"),
        subtotal = subtotal ?: throw JsonDataException("Required property 'subtotal' missing at ${reader.path}"),
        totalDiscounts = totalDiscounts ?: throw JsonDataException("Required property 'totalDiscounts' missing at ${reader.path}"),
        options = options,
        specialInstructions = specialInstructions,
        priceEach = priceEach ?: throw JsonDataException("Required property 'priceEach' missing at ${reader.path}"),
        total = total ?: throw JsonDataException("Required property 'total' missing at ${reader.path}")
        )
  }

  /**
   * Every property is written on each call, including the nullable options and
   * specialInstructions, regardless of the order the input used.
   */
  override fun toJson(writer: JsonWriter, value: OrderItemJsonAdapter.OrderItemJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menuItemId")
    stringAdapter.toJson(writer, value.menuItemId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("subtotal")
    intAdapter.toJson(writer, value.subtotal)
    writer.name("totalDiscounts")
    intAdapter.toJson(writer, value.totalDiscounts)
    writer.name("options")
    nullableListOfItemOptionAdapter.toJson(writer, value.options)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("priceEach")
    intAdapter.toJson(writer, value.priceEach)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderItemJsonAdapter.OrderItemJson)"
}
