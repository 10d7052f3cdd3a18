/*
 * Reads and writes CartItemJson as a JSON object. Field names are matched through a fixed options
 * table, and each value is handed to a per-type adapter taken from the Moshi instance at
 * construction. fromJson collects fields in any order into nullable locals, skips unknown keys and
 * throws when a required field is null or absent. toJson writes the keys in one fixed order. The
 * branch numbers in fromJson follow the order of names in the options table, so the two must
 * change together.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.shim.restaurant.ItemOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartItemJsonAdapter_CartItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartItemJsonAdapter.CartItemJson>() {
    /**
     * The position of each name is its branch number in fromJson; for example "quantity" is 3.
     * Reordering names without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "menuItemId", "name", "quantity", "specialInstructions", "options", "subtotal",
            "totalDiscounts", "priceEach", "total", "priceCategory")

    /**
     * Shared by id and specialInstructions, whose nulls are kept as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by menuItemId, name and priceCategory; the adapter can still yield null for a JSON
     * null, so each call site rejects that itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "menuItemId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val nullableListOfItemOptionAdapter: JsonAdapter<List<ItemOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java), emptySet(), "options")

    /**
     * Shared by all four money fields: subtotal, totalDiscounts, priceEach and total.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "subtotal")

    /**
     * The capacity 54 equals the length of the built text: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("CartItemJsonAdapter.CartItemJson").append(')') }

    override fun fromJson(reader: JsonReader): CartItemJsonAdapter.CartItemJson {
        // Every local starts as null, so after the loop null means "never seen" or "explicitly
        // null". If a key appears twice, the later value overwrites the earlier one.
        var id: String? = null
        var menuItemId: String? = null
        var name: String? = null
        var quantity: Int? = null
        var specialInstructions: String? = null
        var options: List<ItemOption>? = null
        var subtotal: Long? = null
        var totalDiscounts: Long? = null
        var priceEach: Long? = null
        var total: Long? = null
        var priceCategory: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in the options table, or -1 for a name not in it.
            when (reader.selectName(this.options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // before the object has been fully read.
                1 -> menuItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItemId", "menuItemId",
                reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
                reader)
                4 -> specialInstructions = nullableStringAdapter.fromJson(reader)
                // A null or absent options value stays null here; the domain conversion later
                // turns it into an empty list.
                5 -> options = nullableListOfItemOptionAdapter.fromJson(reader)
                6 -> subtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal", "subtotal", reader)
                7 -> totalDiscounts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDiscounts",
                        "totalDiscounts", reader)
                8 -> priceEach = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach",
                        "priceEach", reader)
                9 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                10 -> priceCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCategory",
                        "priceCategory", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared fails with missingProperty. For example, an object
        // with menuItemId and name but no quantity throws for quantity.
        return CartItemJsonAdapter.CartItemJson(
            id = id,
            menuItemId = menuItemId ?: throw Util.missingProperty("menuItemId", "menuItemId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            specialInstructions = specialInstructions,
            options = options,
            subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            totalDiscounts = totalDiscounts ?: throw Util.missingProperty("totalDiscounts",
                    "totalDiscounts", reader),
            priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            priceCategory = priceCategory ?: throw Util.missingProperty("priceCategory", "priceCategory", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartItemJsonAdapter.CartItemJson?) {
        // This adapter accepts only non-null values; callers that may pass null need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null id, specialInstructions or options is actually emitted depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("menuItemId")
        stringAdapter.toJson(writer, value_.menuItemId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value_.specialInstructions)
        writer.name("options")
        nullableListOfItemOptionAdapter.toJson(writer, value_.options)
        writer.name("subtotal")
        longAdapter.toJson(writer, value_.subtotal)
        writer.name("totalDiscounts")
        longAdapter.toJson(writer, value_.totalDiscounts)
        writer.name("priceEach")
        longAdapter.toJson(writer, value_.priceEach)
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("priceCategory")
        stringAdapter.toJson(writer, value_.priceCategory)
        writer.endObject()
    }
}
