/*
 * Parses and writes CustomizationApiResponse JSON objects. fromJson reads keys in any order and
 * records which of the defaulted fields (min, max, locked) actually appeared. If all three
 * appeared, it calls the normal constructor. Otherwise it reflectively calls Kotlin's defaults
 * constructor, so the absent ones receive their declared defaults. The constructor found by
 * reflection is cached in constructorRef for later calls. toJson always writes all six keys.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
internal class CustomizationApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomizationApiResponse>() {
  /**
   * The order here fixes the selectName indices used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "min", "max", "options", "locked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

  private val listOfItemSummaryApiResponseAdapter: JsonAdapter<List<ItemSummaryApiResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemSummaryApiResponse::class.java), emptySet(),
      "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "locked")

  @Volatile
  private var constructorRef: Constructor<CustomizationApiResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CustomizationApiResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CustomizationApiResponse {
    var id: String? = null
    var name: String? = null
    // A placeholder only. When the key is absent, the mask bit stays set and the constructor
    // ignores this value and uses the default.
    var min: Int = 0
    var max: Int = 0
    var options_: List<ItemSummaryApiResponse>? = null
    var locked: Boolean = false
    // All bits start set. Reading a defaulted field clears its bit: min is 0x4, max is 0x8 and
    // locked is 0x20, matching parameter positions 2, 3 and 5.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> {
          min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> options_ = listOfItemSummaryApiResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
            "options", reader)
        5 -> {
          locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFD3 is -1 with bits 0x4, 0x8 and 0x20 cleared, so this matches only when min, max and
    // locked were all read. For example, with only "min" present, mask0 is 0xFFFFFFFB and takes
    // the else branch, where max becomes 99.
    if (mask0 == 0xFFFFFFD3.toInt()) {
      return CustomizationApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        min = min,
        max = max,
        options = options_ ?: throw Util.missingProperty("options_", "options", reader),
        locked = locked
      )
    } else {
      // The parameter list is the six fields, then an Int mask and a marker. This matches the
      // constructor Kotlin emits for default arguments.
      val localConstructor: Constructor<CustomizationApiResponse> = this.constructorRef ?:
          CustomizationApiResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Required fields are still checked before the call. The mask tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          min,
          max,
          options_ ?: throw Util.missingProperty("options_", "options", reader),
          locked,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected. Otherwise every field is written, defaulted ones included.
   */
  override fun toJson(writer: JsonWriter, value: CustomizationApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("min")
    intAdapter.toJson(writer, value.min)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.name("options")
    listOfItemSummaryApiResponseAdapter.toJson(writer, value.options)
    writer.name("locked")
    booleanAdapter.toJson(writer, value.locked)
    writer.endObject()
  }
}
