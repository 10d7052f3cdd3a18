/*
 * Reads and writes JobJson for Moshi, one field at a time, using a delegate adapter for each value
 * type. fromJson collects the values into nullable locals, skips keys it does not know, and checks
 * after the loop that every field arrived. toJson always writes all six keys in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.JobJsonAdapter.JobJson
import ca.lorsazo.customer.shim.restaurant.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JobJsonAdapter_JobJsonJsonAdapter(moshi: Moshi) : JsonAdapter<JobJson>() {
  
  /**
   * selectName returns an index into this list: 0 is orderNumber, 1 is jobType, and so on to 5 for
   * isWaiting. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "jobType",
      "status", "updatedTime", "address", "isWaiting")
  
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "orderNumber")
  
  /**
   * A single string adapter serves both jobType and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "jobType")
  
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "updatedTime")
  
  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "address")
  
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isWaiting")
  
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JobJsonAdapter.JobJson").append(')') }
  
  override fun fromJson(reader: JsonReader): JobJson {
    // Every local starts as null, so after the loop a field that never appeared can be told apart
    // from one that was read.
    var orderNumber: Int? = null
    var jobType: String? = null
    var status: String? = null
    var updatedTime: Long? = null
    var address: Location? = null
    var isWaiting: Boolean? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1. A key that appears more than once is simply overwritten,
      // so the last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws right away, before the rest of the object is
        // read.
        0 -> orderNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderNumber", "orderNumber", reader)
        1 -> jobType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("jobType", "jobType", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        3 -> updatedTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedTime", "updatedTime", reader)
        4 -> address = locationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        5 -> isWaiting = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isWaiting", "isWaiting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is required. For example, {"orderNumber":1} gets past the loop but then throws
    // missingProperty for jobType.
    return JobJson(
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
        jobType = jobType ?: throw Util.missingProperty("jobType", "jobType", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        updatedTime = updatedTime ?: throw Util.missingProperty("updatedTime", "updatedTime", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        isWaiting = isWaiting ?: throw Util.missingProperty("isWaiting", "isWaiting", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: JobJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. No key is ever left out, because none of the
    // fields can be null.
    writer.beginObject()
    writer.name("orderNumber")
    intAdapter.toJson(writer, value_.orderNumber)
    writer.name("jobType")
    stringAdapter.toJson(writer, value_.jobType)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("updatedTime")
    longAdapter.toJson(writer, value_.updatedTime)
    writer.name("address")
    locationAdapter.toJson(writer, value_.address)
    writer.name("isWaiting")
    booleanAdapter.toJson(writer, value_.isWaiting)
    writer.endObject()
  }
}
