/*
 * Reads and writes CreateCartJson field by field. It uses one child adapter per value type, taken
 * from the Moshi instance at construction. While reading, a bit mask records which defaulted
 * parameters actually appeared. When all of them appeared, the primary constructor is called.
 * Otherwise the Kotlin synthetic defaults constructor is called reflectively with that mask, so
 * the missing ones take their declared defaults.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReorderParametersJsonAdapter_CreateCartJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReorderParametersJsonAdapter.CreateCartJson>() {
  /**
   * Positions in this list are the indexes that selectName returns in fromJson, so the order must
   * match the branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "requestTime",
      "latitude", "longitude", "tip", "customerId", "accuracy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestTime")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tip")

  /**
   * Caches the reflective constructor after its first lookup. Two threads reading at the same time
   * may both look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<ReorderParametersJsonAdapter.CreateCartJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReorderParametersJsonAdapter.CreateCartJson)"

  override fun fromJson(reader: JsonReader): ReorderParametersJsonAdapter.CreateCartJson {
    var type: String? = null
    var requestTime: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var tip: Int? = null
    var customerId: String? = null
    var accuracy: String? = null
    // All bits start set; bits 1, 4 and 5 match the parameter positions of requestTime, tip and
    // customerId and are cleared when those keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> {
          requestTime = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (0x2), even when the value read is null, so an explicit null is passed
          // instead of the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> {
          tip = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> accuracy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
            "accuracy", reader)
      }
    }
    reader.endObject()
    // 0xffffffcd is -1 with 0x2, 0x10 and 0x20 cleared. For example, input with only requestTime
    // leaves 0xfffffffd, which takes the reflective path.
    if (mask0 == 0xffffffcd.toInt()) {
      // All parameters with defaults are present.
      return ReorderParametersJsonAdapter.CreateCartJson(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          requestTime = requestTime,
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          tip = tip,
          customerId = customerId,
          accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          ReorderParametersJsonAdapter.CreateCartJson::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Each bit still set in mask0 tells the synthetic constructor to use that parameter's
      // default, so tip and customerId become null when they are absent.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          requestTime,
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          tip,
          customerId,
          accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all seven keys in a fixed order. Whether keys whose value is null appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ReorderParametersJsonAdapter.CreateCartJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("requestTime")
    nullableStringAdapter.toJson(writer, value.requestTime)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("tip")
    nullableIntAdapter.toJson(writer, value.tip)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value.customerId)
    writer.name("accuracy")
    stringAdapter.toJson(writer, value.accuracy)
    writer.endObject()
  }
}
