/*
 * Reads and writes FoodEstimateJson, treating both times as required. If a value comes back null,
 * reading fails with unexpectedNull at that field. If a key never appears, reading fails with
 * missingProperty once the object has been read. Unknown names are skipped, and a repeated name
 * keeps its last value.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FoodEstimateJsonAdapter_FoodEstimateJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<FoodEstimateJsonAdapter.FoodEstimateJson>() {
  /**
   * Index 0 is minEstimatedTime and index 1 is maxEstimatedTime, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minEstimatedTime",
      "maxEstimatedTime")

  /**
   * One Long adapter serves both fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "minEstimatedTime")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"FoodEstimateJsonAdapter.FoodEstimateJson"})"

  public override fun fromJson(reader: JsonReader): FoodEstimateJsonAdapter.FoodEstimateJson? {
    // Both fields start as null, which marks them as not yet seen.
    var minEstimatedTime: Long? = null
    var maxEstimatedTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader lands on the next name.
          reader.skipValue()
        }
        0 -> minEstimatedTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minEstimatedTime", "minEstimatedTime", reader)
        1 -> maxEstimatedTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxEstimatedTime", "maxEstimatedTime", reader)
      }
    }
    reader.endObject()
    // For example, {"minEstimatedTime": 10} gets through the loop and then fails here with
    // missingProperty for maxEstimatedTime.
    return FoodEstimateJsonAdapter.FoodEstimateJson(
        minEstimatedTime = minEstimatedTime ?:
            throw Util.missingProperty("minEstimatedTime", "minEstimatedTime", reader),
        maxEstimatedTime = maxEstimatedTime ?:
            throw Util.missingProperty("maxEstimatedTime", "maxEstimatedTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: FoodEstimateJsonAdapter.FoodEstimateJson?) {
    // A null value is refused; to write null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are always written, minEstimatedTime first.
    writer.beginObject()
    writer.name("minEstimatedTime")
    longAdapter.toJson(writer, value_.minEstimatedTime)
    writer.name("maxEstimatedTime")
    longAdapter.toJson(writer, value_.maxEstimatedTime)
    writer.endObject()
  }
}
