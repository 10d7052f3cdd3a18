/*
 * Converts ItemOption to and from a JSON object keyed priceEach, optionGroup, optionItem and
 * quantity. toJson writes all four in that order. fromJson accepts them in any order, skips other
 * keys and builds the object only after the closing brace, so each of the four keys must be
 * present and non-null.
 */
package ca.lorsazo.customer.shim.restaurant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ItemOption>() {
  /**
   * Each name's position here is the case number selectName returns in fromJson, so this order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priceEach", "optionGroup",
      "optionItem", "quantity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priceEach")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionGroup")

  override fun toJson(writer: JsonWriter, value_: ItemOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceEach")
    intAdapter.toJson(writer, value_.priceEach)
    writer.name("optionGroup")
    stringAdapter.toJson(writer, value_.optionGroup)
    writer.name("optionItem")
    stringAdapter.toJson(writer, value_.optionItem)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ItemOption {
    // Null here means the key has not been seen yet, which lets the final step tell a missing key
    // apart from one already read.
    var priceEach: Int? = null
    var optionGroup: String? = null
    var optionItem: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> priceEach = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach",
            "priceEach", reader)
        1 -> optionGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionGroup",
            "optionGroup", reader)
        2 -> optionItem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionItem",
            "optionItem", reader)
        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue also consumes a nested object
          // or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object without quantity fails here with missingProperty, while an explicit
    // null for quantity already failed inside the loop with unexpectedNull.
    return ItemOption(
        priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
        optionGroup = optionGroup ?: throw Util.missingProperty("optionGroup", "optionGroup",
            reader),
        optionItem = optionItem ?: throw Util.missingProperty("optionItem", "optionItem", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ItemOption").append(')')
  }
}
