/*
 * Reads and writes FoodEstimate as a JSON object with two integer fields, minEstimatedTime and
 * maxEstimatedTime. Both directions share one Int adapter taken from the Moshi instance. Reading
 * matches field names against a prepared options table and fails if either field is null or
 * absent.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FoodEstimateJsonAdapter(moshi: Moshi) : JsonAdapter<FoodEstimate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minEstimatedTime",
      "maxEstimatedTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minEstimatedTime")

  public override fun toString(): String = "GeneratedJsonAdapter(FoodEstimate)"

  public override fun fromJson(reader: JsonReader): FoodEstimate {
    var minEstimatedTime: Int? = null
    var maxEstimatedTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 by position in options and -1 for any other name. A repeated
      // name overwrites the earlier value. For example,
      // {"minEstimatedTime":20,"maxEstimatedTime":35,"x":1} yields FoodEstimate(20, 35) and x is
      // skipped.
      when (reader.selectName(options)) {
        0 -> minEstimatedTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "minEstimatedTime", "minEstimatedTime", reader)
        1 -> maxEstimatedTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxEstimatedTime", "maxEstimatedTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen in the object is still null here, so it raises a missing-property error
    // instead of defaulting to zero.
    return FoodEstimate(
        minEstimatedTime = minEstimatedTime ?: throw Util.missingProperty("minEstimatedTime",
            "minEstimatedTime", reader),
        maxEstimatedTime = maxEstimatedTime ?: throw Util.missingProperty("maxEstimatedTime",
            "maxEstimatedTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FoodEstimate?) {
    // This adapter cannot write null itself; callers that need null output must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minEstimatedTime")
    intAdapter.toJson(writer, value_.minEstimatedTime)
    writer.name("maxEstimatedTime")
    intAdapter.toJson(writer, value_.maxEstimatedTime)
    writer.endObject()
  }
}
