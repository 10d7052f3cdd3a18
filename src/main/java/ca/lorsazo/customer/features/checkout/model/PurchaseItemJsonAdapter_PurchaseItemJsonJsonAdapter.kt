/*
 * Converts PurchaseItemJson to and from JSON objects with Moshi, passing each property value to a
 * per-type adapter that is obtained once from the Moshi instance. fromJson collects fields into
 * local variables by matching key indices. It then builds the object with the primary constructor,
 * or, when the options key was absent, with the cached synthetic defaults constructor so that
 * options takes its declared default. toJson writes the ten keys in a fixed order. The cached
 * constructor is the only state shared between calls.
 */
package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.shim.restaurant.ItemOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchaseItemJsonAdapter_PurchaseItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseItemJsonAdapter.PurchaseItemJson>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so reordering these names
   * means renumbering every branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subtotal",
      "totalDiscounts", "total", "priceEach", "menuItemId", "quantity", "specialInstructions",
      "options")

  /**
   * One string adapter serves id, name, menuItemId and specialInstructions, and its results may be
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "subtotal")

  /**
   * Shared by totalDiscounts, total, priceEach and quantity; fromJson rejects a JSON null coming
   * from it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalDiscounts")

  private val nullableListOfItemOptionAdapter: JsonAdapter<List<ItemOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java),
      emptySet(), "options")

  /**
   * Set on the first fromJson call that needs the defaults constructor and reused afterwards. It
   * is volatile so other threads see the stored reference, though concurrent first calls may each
   * do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PurchaseItemJsonAdapter.PurchaseItemJson>? = null

  /**
   * The 62 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PurchaseItemJsonAdapter.PurchaseItemJson")
      append(')')
    }

  /**
   * Reads one JSON object whose keys may come in any order, and a repeated key overwrites the
   * earlier value. Required numeric fields fail with unexpectedNull when given a JSON null and
   * with missingProperty when absent, while the nullable strings stay null.
   */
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
    // Bits left set mark parameters that fall back to their default values.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(this.options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> subtotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)
        3 -> totalDiscounts = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalDiscounts", "totalDiscounts", reader)
        4 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        5 -> priceEach = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach",
            "priceEach", reader)
        6 -> menuItemId = nullableStringAdapter.fromJson(reader)
        7 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        8 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        9 -> {
          options = nullableListOfItemOptionAdapter.fromJson(reader)
          // Clears bit 9 (0x200), which stands for the tenth constructor parameter, to record that
          // options was supplied, even as an explicit JSON null.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: mask0 starts as -1 (0xffffffff), and reading options turns it into 0xfffffdff,
    // which takes this branch. An object without options keeps bit 9 set and goes to the
    // reflective path, so the constructor applies the default for options.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PurchaseItemJsonAdapter.PurchaseItemJson(
          id = id,
          name = name,
          subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
          totalDiscounts = totalDiscounts ?: throw Util.missingProperty("totalDiscounts",
              "totalDiscounts", reader),
          total = total ?: throw Util.missingProperty("total", "total", reader),
          priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
          menuItemId = menuItemId,
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          specialInstructions = specialInstructions,
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PurchaseItemJsonAdapter.PurchaseItemJson> =
          this.constructorRef ?: PurchaseItemJsonAdapter.PurchaseItemJson::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 lets the synthetic constructor substitute defaults for parameters whose bits are
      // still set, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
          totalDiscounts ?: throw Util.missingProperty("totalDiscounts", "totalDiscounts", reader),
          total ?: throw Util.missingProperty("total", "total", reader),
          priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
          menuItemId,
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          specialInstructions,
          options,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes all ten keys in the same order as the options list, handing nullable values to
   * their adapters unchanged; a null value_ is refused with an exception.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseItemJsonAdapter.PurchaseItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("subtotal")
    intAdapter.toJson(writer, value_.subtotal)
    writer.name("totalDiscounts")
    longAdapter.toJson(writer, value_.totalDiscounts)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("priceEach")
    longAdapter.toJson(writer, value_.priceEach)
    writer.name("menuItemId")
    nullableStringAdapter.toJson(writer, value_.menuItemId)
    writer.name("quantity")
    longAdapter.toJson(writer, value_.quantity)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("options")
    nullableListOfItemOptionAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
