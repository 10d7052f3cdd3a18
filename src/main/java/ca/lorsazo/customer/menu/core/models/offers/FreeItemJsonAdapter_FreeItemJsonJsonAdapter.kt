/*
 * Reads and writes FreeItemJson as a JSON object with three required keys: "id" as a string,
 * "orderMinimum" as a number read as a Long, and "menuItem", which is handled by Moshi's
 * FreeMenuItem adapter. fromJson fills one nullable local per key as names match the option table
 * and skips unknown keys. It builds the object only after endObject and throws for any key that
 * never appeared.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreeItemJsonAdapter_FreeItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeItemJsonAdapter.FreeItemJson>() {
  /**
   * The order fixes the indexes selectName returns: 0 for id, 1 for orderMinimum, 2 for menuItem,
   * and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderMinimum", "menuItem")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id",
  )

  /**
   * This adapter is looked up by the primitive long type, so a JSON null for orderMinimum ends in
   * an exception rather than a value.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
    Long::class.javaPrimitiveType,
    emptySet(),
    "orderMinimum",
  )

  private val freeMenuItemAdapter: JsonAdapter<FreeMenuItem> = moshi.adapter(
    FreeMenuItem::class.java,
    emptySet(),
    "menuItem",
  )

  override fun toJson(writer: JsonWriter, value_: FreeItemJsonAdapter.FreeItemJson?) {
    // Null is never written here; wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("orderMinimum")
    longAdapter.toJson(writer, value_.orderMinimum)
    writer.name("menuItem")
    freeMenuItemAdapter.toJson(writer, value_.menuItem)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FreeItemJsonAdapter.FreeItemJson {
    var id: String? = null
    var orderMinimum: Long? = null
    var menuItem: FreeMenuItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Later duplicates overwrite earlier values, and explicit nulls throw immediately, so
        // {"id":null} fails here before the missing keys are checked.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderMinimum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderMinimum",
            "orderMinimum", reader)
        2 -> menuItem = freeMenuItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItem",
            "menuItem", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreeItemJsonAdapter.FreeItemJson(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      orderMinimum = orderMinimum ?: throw Util.missingProperty("orderMinimum", "orderMinimum",
          reader),
      menuItem = menuItem ?: throw Util.missingProperty("menuItem", "menuItem", reader),
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(FreeItemJsonAdapter.FreeItemJson)"
}
