/*
 * Reads and writes the CartMessageJson shape with Moshi, field by field. fromJson walks the
 * object's keys and matches each against a fixed option list. It hands each value to an adapter
 * for its type and builds the data class only after the object closes, so required keys are
 * checked once all keys have been seen. toJson writes all four keys in a fixed order and passes
 * nullable values to the nullable adapters.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A {@link com.squareup.moshi.JsonAdapter} for {@link CartMessageJsonAdapter.CartMessageJson}.
 */
class CartMessageJsonAdapter_CartMessageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CartMessageJsonAdapter.CartMessageJson>() {
  /**
   * Position in this list sets the number selectName returns and the branch taken below: type 0,
   * text 1, content 2, params 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "content", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * MutableMap::class.java is java.util.Map on the JVM, so Moshi's standard map adapter serves
   * params.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "params")

  override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(").append("CartMessageJsonAdapter.CartMessageJson").append(')') }


  override fun fromJson(reader: JsonReader): CartMessageJsonAdapter.CartMessageJson {
    var type: String? = null
    var text: String? = null
    var content: String? = null
    var params: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the option list, such as an extra "id", are dropped along with their
          // whole value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A type key present with null throws here at once, while a type key never seen throws
          // missingProperty at construction.
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
              reader)
        }
        3 -> {
          params = nullableMapOfStringStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Only type and content are required; text and params stay null whether absent or null in the
    // input, and a repeated key keeps its last value.
    return CartMessageJsonAdapter.CartMessageJson(
        type = type ?: throw missingProperty("type", "type", reader),
        text = text,
        content = content ?: throw missingProperty("content", "content", reader),
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartMessageJsonAdapter.CartMessageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("params")
    nullableMapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
