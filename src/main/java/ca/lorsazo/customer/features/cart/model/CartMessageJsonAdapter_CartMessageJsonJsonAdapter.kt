/*
 * Reads and writes CartMessageJson as a JSON object keyed type, text, content and params. fromJson
 * gathers each matched value into a nullable local. It then requires type and content but lets
 * text and params stay null. toJson always writes all four names in a fixed order. The delegate
 * adapters are resolved from Moshi once, at construction.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartMessageJsonAdapter_CartMessageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CartMessageJsonAdapter.CartMessageJson>() {
  /**
   * These positions are the indices that selectName returns, and they must stay aligned with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "content",
      "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Built from a parameterized MutableMap<String, String> type so that Moshi supplies a map
   * adapter with String keys and values.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "params")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CartMessageJsonAdapter.CartMessageJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): CartMessageJsonAdapter.CartMessageJson {
    var type: String? = null
    var text: String? = null
    var content: String? = null
    var params: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        // Unlike type and content, text and params accept an explicit JSON null without throwing.
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)

        3 -> params = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent text or params stay null, while an absent type or content raises missingProperty.
    return CartMessageJsonAdapter.CartMessageJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        text = text,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        params = params
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartMessageJsonAdapter.CartMessageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    // Whether a null text or params appears in the output depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("params")
    nullableMapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
