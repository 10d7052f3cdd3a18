/*
 * Moshi adapter that streams a JSON object into PurchaseItemJson and writes one back out. fromJson
 * collects each known key into a nullable local, skips unknown keys, then builds the object,
 * throwing JsonDataException for any required numeric field that is null or missing. toJson writes
 * all ten keys in a fixed order through the same shared delegate adapters.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PurchaseItemJsonAdapter_PurchaseItemJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseItemJsonAdapter.PurchaseItemJson>() {
  /**
   * Key order here fixes the indices that selectName returns, so 0 is id and 9 is options;
   * reordering it requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subtotal",
      "totalDiscounts", "total", "priceEach", "menuItemId", "quantity", "specialInstructions",
      "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "subtotal")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalDiscounts")

  /**
   * Built for List<ItemOption>, so each element is read through whatever adapter Moshi resolves
   * for ItemOption.
   */
  private val nullableListOfItemOptionAdapter: JsonAdapter<List<ItemOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java), emptySet(),
      "options")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseItemJsonAdapter.PurchaseItemJson)"

  override fun fromJson(reader: JsonReader): PurchaseItemJsonAdapter.PurchaseItemJson {
    var id: String? = null
    var name: String? = null
    var subtotal: Int? = null
    var totalDiscounts: Long? = null
    var total: Long? = null
    var priceEach: Long? = null
    var menuItemId: String? = null
    var quantity: Long? = null
    var specialInstructions: String? = null
    var options: List<ItemOption>? = null
    // options needs a separate flag because null alone cannot tell an absent key from an explicit
    // JSON null.
    var options_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required numeric field throws at once, reporting the reader path.
        2 -> subtotal = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'subtotal' was null at ${reader.path}")
        3 -> totalDiscounts = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'totalDiscounts' was null at ${reader.path}")
        4 -> total = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'total' was null at ${reader.path}")
        5 -> priceEach = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'priceEach' was null at ${reader.path}")
        6 -> menuItemId = nullableStringAdapter.fromJson(reader)
        7 -> quantity = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'quantity' was null at ${reader.path}")
        8 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        9 -> {
          options = nullableListOfItemOptionAdapter.fromJson(reader)
          options_set = true
        }
      }
    }
    reader.endObject()
    // Any required field never seen stays null and throws here; id, name, menuItemId and
    // specialInstructions may stay null.
    return PurchaseItemJsonAdapter.PurchaseItemJson(
        id = id,
        name = name,
        subtotal = subtotal ?: throw JsonDataException(
            "Required property 'subtotal' missing at ${reader.path}"),
        totalDiscounts = totalDiscounts ?: throw JsonDataException(
            "Required property 'totalDiscounts' missing at ${reader.path}"),
        total = total ?: throw JsonDataException(
            "Required property 'total' missing at ${reader.path}"),
        priceEach = priceEach ?: throw JsonDataException(
            "Required property 'priceEach' missing at ${reader.path}"),
        menuItemId = menuItemId,
        quantity = quantity ?: throw JsonDataException(
            "Required property 'quantity' missing at ${reader.path}"),
        specialInstructions = specialInstructions
    ).let {
      // Copying only when the key appeared keeps the constructor default emptyList() for an absent
      // key, while an explicit null is kept as null.
      if (options_set) it.copy(options = options) else it
    }
  }

  override fun toJson(writer: JsonWriter, value: PurchaseItemJsonAdapter.PurchaseItemJson?) {
    // This adapter rejects null, so callers must wrap it with nullSafe() to write a null item.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("subtotal")
    intAdapter.toJson(writer, value.subtotal)
    writer.name("totalDiscounts")
    longAdapter.toJson(writer, value.totalDiscounts)
    writer.name("total")
    longAdapter.toJson(writer, value.total)
    writer.name("priceEach")
    longAdapter.toJson(writer, value.priceEach)
    writer.name("menuItemId")
    nullableStringAdapter.toJson(writer, value.menuItemId)
    writer.name("quantity")
    longAdapter.toJson(writer, value.quantity)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("options")
    // options may be null here, so its delegate is the nullable list adapter.
    nullableListOfItemOptionAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
