/*
 * Streams UpdateCartItemRequestJson to and from a JSON object with five names, using adapters that
 * are obtained from Moshi once per instance. fromJson collects each field into a local variable,
 * ignores unknown names and checks the three required fields only after the object closes, before
 * it builds the result. toJson writes all five names in a fixed order, and the nested
 * customizations list goes through the category list adapter.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemRequestAdapter.UpdateCartItemRequestJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@JvmSuppressWildcards
public class UpdateCartItemRequestAdapter_UpdateCartItemRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCartItemRequestJson>() {
  /**
   * The indexes follow this list, so "menuItemId" is 0, "selection" is 2 and "customizations" is
   * 4; the when branches in fromJson must keep the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuItemId", "lineItemId", "selection", "specialInstructions", "customizations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(),
      "menuItemId")

  /**
   * The primitive int class is used, so a value such as 2.5 is rejected by the reader rather than
   * truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(),
      "selection")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(),
      "specialInstructions")

  /**
   * The parameterized List type keeps the element type, so each entry goes through the adapter for
   * UpdateCartItemCategoryRequestJson.
   */
  private val nullableListOfUpdateCartItemCategoryRequestJsonAdapter: JsonAdapter<List<UpdateCartItemCategoryRequestJson>?> = moshi.adapter<List<UpdateCartItemCategoryRequestJson>?>(Types.newParameterizedType(List::class.java, UpdateCartItemCategoryRequestJson::class.java), emptySet(), "customizations")

  public override fun toString(): String {
    return buildString(76) {
      append("GeneratedJsonAdapter(UpdateCartItemRequestAdapter.UpdateCartItemRequestJson)")
    }
  }

  public override fun fromJson(reader: JsonReader): UpdateCartItemRequestJson? {
    var menuItemId: String? = null
    var lineItemId: String? = null
    // Int? rather than Int lets an absent selection be told apart from a real 0.
    var selection: Int? = null
    var specialInstructions: String? = null
    var customizations: List<UpdateCartItemCategoryRequestJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Both id fields share one string adapter, and an explicit JSON null for either one fails
        // at once.
        0 -> menuItemId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("menuItemId", "menuItemId", reader)
        1 -> lineItemId = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lineItemId", "lineItemId", reader)
        2 -> selection = this.intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("selection", "selection", reader)
        // specialInstructions may be null or absent and is passed through as it is.
        3 -> specialInstructions = this.nullableStringAdapter.fromJson(reader)
        4 -> customizations =
            this.nullableListOfUpdateCartItemCategoryRequestJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned, even when an unknown field holds a
          // nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in this order, so if both ids are missing the error names
    // menuItemId.
    return UpdateCartItemRequestJson(
        menuItemId = menuItemId ?: throw Util.missingProperty("menuItemId", "menuItemId", reader),
        lineItemId = lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId", reader),
        selection = selection ?: throw Util.missingProperty("selection", "selection", reader),
        specialInstructions = specialInstructions, customizations = customizations)
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCartItemRequestJson?) {
    // A null input is rejected; to write null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menuItemId")
    this.stringAdapter.toJson(writer, value_.menuItemId)
    writer.name("lineItemId")
    this.stringAdapter.toJson(writer, value_.lineItemId)
    writer.name("selection")
    this.intAdapter.toJson(writer, value_.selection)
    writer.name("specialInstructions")
    // Null specialInstructions and customizations are written through nullable adapters, and the
    // writer's serializeNulls setting decides whether their names appear.
    this.nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("customizations")
    this.nullableListOfUpdateCartItemCategoryRequestJsonAdapter.toJson(writer,
        value_.customizations)
    writer.endObject()
  }
}
