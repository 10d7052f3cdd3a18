/*
 * Moshi-generated adapter that streams UpdateCartMenuItemRequestJson to and from JSON with one
 * sub-adapter per field type. Reading collects each known key into a nullable local, skips unknown
 * keys, and only builds the object after the closing brace, checking that id and selection were
 * present and non-null. Writing always emits the four keys in a fixed order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartMenuItemRequestAdapter.UpdateCartMenuItemRequestJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateCartMenuItemRequestAdapter_UpdateCartMenuItemRequestJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateCartMenuItemRequestJson>() {
  /**
   * selectName returns each key's index in this list (0 for id through 3 for customizations) or
   * -1, so this order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "selection",
      "specialInstructions", "customizations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "selection")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "specialInstructions")

  private val nullableListOfUpdateCartItemCategoryRequestJsonAdapter:
      JsonAdapter<List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson::class.java),
      emptySet(), "customizations")

  /**
   * The 84 is only an initial capacity for the builder and does not limit the string.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("UpdateCartMenuItemRequestAdapter.UpdateCartMenuItemRequestJson").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCartMenuItemRequestJson? {
    // A local left null after the loop means its key never appeared. A repeated key simply
    // overwrites the earlier value, so the last one wins.
    var id: String? = null
    var selection: Int? = null
    var specialInstructions: String? = null
    var customizations:
        List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id is rejected here, which is a different error from the key
        // being absent altogether.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> selection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selection",
            "selection", reader)
        // Both optional fields accept an explicit JSON null or a missing key, and either way the
        // result is null.
        2 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        3 -> customizations = nullableListOfUpdateCartItemCategoryRequestJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be consumed as well, otherwise the reader would be
          // positioned on it when looking for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so for example {"selection":2} fails with
    // missingProperty for id.
    return UpdateCartMenuItemRequestJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        selection = selection ?: throw Util.missingProperty("selection", "selection", reader),
        specialInstructions = specialInstructions,
        customizations = customizations
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateCartMenuItemRequestJson?) {
    // A null top-level value cannot be written here. The nullSafe wrapper is what handles nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("selection")
    intAdapter.toJson(writer, value.selection)
    writer.name("specialInstructions")
    // Whether a null value and its name actually appear in the output depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("customizations")
    nullableListOfUpdateCartItemCategoryRequestJsonAdapter.toJson(writer, value.customizations)
    writer.endObject()
  }
}
