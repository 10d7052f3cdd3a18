/*
 * Reads and writes UpdateCartItemCategoryRequestJson as a JSON object with the names "id" and
 * "options", streaming one field at a time. The string adapter and the list adapter for nested
 * options are looked up from Moshi once, at construction, and reused on every call. fromJson
 * accepts the names in any order, skips unknown ones and builds the object only after the closing
 * brace, so a missing id is caught there. toJson writes both names in a fixed order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartMenuItemRequestAdapter.UpdateCartMenuItemRequestJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@JvmSuppressWildcards
public class UpdateCartItemCategoryRequestAdapter_UpdateCartItemCategoryRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCartItemCategoryRequestJson>() {
  /**
   * selectName returns a name's position in this list, so "id" gives 0 and "options" gives 1; the
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(),
      "id")

  /**
   * The parameterized List type carries the element type, which a plain List class would lose, so
   * Moshi can find the adapter for each UpdateCartMenuItemRequestJson.
   */
  private val nullableListOfUpdateCartMenuItemRequestJsonAdapter: JsonAdapter<List<UpdateCartMenuItemRequestJson>?> = moshi.adapter<List<UpdateCartMenuItemRequestJson>?>(Types.newParameterizedType(List::class.java, UpdateCartMenuItemRequestJson::class.java), emptySet(), "options")

  public override fun toString(): String {
    return buildString(92) {
      append("GeneratedJsonAdapter(UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson)")
    }
  }

  public override fun fromJson(reader: JsonReader): UpdateCartItemCategoryRequestJson? {
    var id: String? = null
    var options: List<UpdateCartMenuItemRequestJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for id fails here, while an absent id is caught after the loop.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A null options value is kept as null, and a repeated name overwrites the earlier value.
        1 -> options = this.nullableListOfUpdateCartMenuItemRequestJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown field of any shape
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCartItemCategoryRequestJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        options = options)
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCartItemCategoryRequestJson?) {
    // Non-null input is required; a caller that must write null has to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("options")
    // A null options list is passed on as null, and the writer's serializeNulls setting decides
    // whether the name is kept.
    this.nullableListOfUpdateCartMenuItemRequestJsonAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
