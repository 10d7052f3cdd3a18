/*
 * Reads and writes the JSON object for ItemSearchParamsJson one key at a time. Keys are matched
 * against a fixed options table, and each value is handed to a per-type adapter taken from the
 * Moshi instance given to the constructor. fromJson gathers values into nullable locals, and only
 * after the object is closed does it check that the required fields were seen. toJson writes all
 * five keys in a fixed order.
 */
package ca.lorsazo.customer.features.search.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemSearchParamsAdapter_ItemSearchParamsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ItemSearchParamsAdapter.ItemSearchParamsJson>() {
  /**
   * The order of these names sets the index that selectName returns, so the cases 0 to 4 in
   * fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "requestedTime",
      "searchInput", "orderType")

  /**
   * Shared by latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null decodes to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "requestedTime")

  /**
   * Shared by searchInput and orderType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchInput")

  override fun toString(): String = "GeneratedJsonAdapter(ItemSearchParamsAdapter.ItemSearchParamsJson)"

  override fun fromJson(reader: JsonReader): ItemSearchParamsAdapter.ItemSearchParamsJson {
    // A null local means "key not seen yet". Required fields are checked against this after the
    // loop.
    var latitude: Double? = null
    var longitude: Double? = null
    var requestedTime: Long? = null
    var searchInput: String? = null
    var orderType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 for an unknown key. A repeated key overwrites
      // the earlier value: {"latitude":1.0,"latitude":2.0} gives 2.0.
      when (reader.selectName(options)) {
        // An explicit JSON null in a required field fails here at once. A missing key fails only
        // after the loop.
        0 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        // An explicit null and an absent key both leave requestedTime null.
        2 -> requestedTime = nullableLongAdapter.fromJson(reader)
        3 -> searchInput = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("searchInput", "searchInput", reader)
        4 -> orderType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderType", "orderType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields sent by the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    // The object is closed before validation, so a missing-property error is raised only after the
    // whole object has been read.
    reader.endObject()
    // Each required field still null throws a missing-property error. For example, input with no
    // "orderType" key fails on orderType.
    return ItemSearchParamsAdapter.ItemSearchParamsJson(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        requestedTime = requestedTime,
        searchInput = searchInput ?: throw Util.missingProperty("searchInput", "searchInput",
            reader),
        orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemSearchParamsAdapter.ItemSearchParamsJson?) {
    // A null top-level value is rejected. A nullSafe wrapper is what allows null to be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("requestedTime")
    // When requestedTime is null, this writes a JSON null. Whether the key stays in the output
    // depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.requestedTime)
    writer.name("searchInput")
    stringAdapter.toJson(writer, value_.searchInput)
    writer.name("orderType")
    stringAdapter.toJson(writer, value_.orderType)
    writer.endObject()
  }
}
