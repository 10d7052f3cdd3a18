/*
 * Converts between TipOptionsJson and a JSON object with the keys "method", "small", "medium" and
 * "large". All four keys are required, and none may be null. The method is decoded by the
 * ApplicationMethod adapter from Moshi, and the three amounts go through one shared double
 * adapter. Reading accepts the keys in any order and skips unknown ones, while writing emits them
 * in the declared order.
 */
package ca.lorsazo.customer.features.checkout.data.tip.model

import ca.lorsazo.customer.features.checkout.model.tip.ApplicationMethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "REDUNDANT_VISIBILITY_MODIFIER")
internal class TipOptionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TipOptionsJson>() {
  /**
   * Indices 0 to 3 follow this order and select the matching when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "small", "medium",
      "large")

  private val applicationMethodAdapter: JsonAdapter<ApplicationMethod> =
      moshi.adapter(ApplicationMethod::class.java, emptySet(), "method")

  /**
   * This adapter is created once under the name "small" and reused for medium and large, since all
   * three fields are plain doubles.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "small")

  /**
   * The capacity 36 is 21 prefix characters plus 14 for TipOptionsJson plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TipOptionsJson").append(')') }

  override fun fromJson(reader: JsonReader): TipOptionsJson {
    var method: ApplicationMethod? = null
    var small: Double? = null
    var medium: Double? = null
    var large: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> method = applicationMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)

        1 -> small = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small",
            reader)

        2 -> medium = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium",
            reader)

        3 -> large = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("large", "large",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key may be a nested object or array, so it must be consumed
          // too, or the next selectName would start inside it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys that never appeared throws a missing-property error here, checked in
    // the order method, small, medium, large.
    return TipOptionsJson(
        method = method ?: throw Util.missingProperty("method", "method", reader),
        small = small ?: throw Util.missingProperty("small", "small", reader),
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        large = large ?: throw Util.missingProperty("large", "large", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrap this adapter with nullSafe() when null
   * output is needed.
   */
  override fun toJson(writer: JsonWriter, value_: TipOptionsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    applicationMethodAdapter.toJson(writer, value_.method)
    writer.name("small")
    doubleAdapter.toJson(writer, value_.small)
    writer.name("medium")
    doubleAdapter.toJson(writer, value_.medium)
    writer.name("large")
    doubleAdapter.toJson(writer, value_.large)
    writer.endObject()
  }
}
