/*
 * Reads and writes the flat JSON object behind CustomerConfigJson, which has four required integer
 * keys and three optional keys. Adapters for each value type are fetched once from Moshi at
 * construction and then reused. fromJson stores each known key in a nullable local and builds the
 * result only after endObject, so keys may arrive in any order. toJson writes all seven keys in a
 * fixed order.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.features.profile.model.CustomerConfigAdapter.CustomerConfigJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerConfigAdapter_CustomerConfigJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerConfigJson>() {
  /**
   * selectName returns the index into this list, so branches 0 to 6 must match this order exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referrerBonus", "refereeBonus",
      "advertMinimum", "orderMinimum", "canRefer", "referrerName", "sessionTimeout")

  /**
   * This single adapter serves all four required integers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "referrerBonus")

  /**
   * The boxed class lets this adapter accept JSON null and return Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canRefer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referrerName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sessionTimeout")

  public override fun toString(): String = "GeneratedJsonAdapter(CustomerConfigAdapter.CustomerConfigJson)"

  public override fun fromJson(reader: JsonReader): CustomerConfigJson {
    // Every local starts as null, so for the required integers a null left at the end means the
    // key was never seen.
    var referrerBonus: Int? = null
    var refereeBonus: Int? = null
    var advertMinimum: Int? = null
    var orderMinimum: Int? = null
    var canRefer: Boolean? = null
    var referrerName: String? = null
    var sessionTimeout: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required integer throws immediately and names the key and reader
        // path, instead of waiting for the missing-key check.
        0 -> referrerBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrerBonus",
            "referrerBonus", reader)
        1 -> refereeBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refereeBonus",
            "refereeBonus", reader)
        2 -> advertMinimum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertMinimum",
            "advertMinimum", reader)
        3 -> orderMinimum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderMinimum",
            "orderMinimum", reader)
        // For the three optional keys, null and absence both leave the local null.
        4 -> canRefer = nullableBooleanAdapter.fromJson(reader)
        5 -> referrerName = nullableStringAdapter.fromJson(reader)
        6 -> sessionTimeout = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required integers throw here, checked in declaration order, so with both
    // referrerBonus and orderMinimum absent the error names referrerBonus.
    return CustomerConfigJson(
        referrerBonus = referrerBonus ?: throw Util.missingProperty("referrerBonus", "referrerBonus",
            reader),
        refereeBonus = refereeBonus ?: throw Util.missingProperty("refereeBonus", "refereeBonus",
            reader),
        advertMinimum = advertMinimum ?: throw Util.missingProperty("advertMinimum", "advertMinimum",
            reader),
        orderMinimum = orderMinimum ?: throw Util.missingProperty("orderMinimum", "orderMinimum",
            reader),
        canRefer = canRefer,
        referrerName = referrerName,
        sessionTimeout = sessionTimeout
    )
  }

  /**
   * A null value_ throws, so callers must wrap this adapter with nullSafe(). Whether a null
   * optional field appears as JSON null or is dropped depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referrerBonus")
    intAdapter.toJson(writer, value_.referrerBonus)
    writer.name("refereeBonus")
    intAdapter.toJson(writer, value_.refereeBonus)
    writer.name("advertMinimum")
    intAdapter.toJson(writer, value_.advertMinimum)
    writer.name("orderMinimum")
    intAdapter.toJson(writer, value_.orderMinimum)
    writer.name("canRefer")
    nullableBooleanAdapter.toJson(writer, value_.canRefer)
    writer.name("referrerName")
    nullableStringAdapter.toJson(writer, value_.referrerName)
    writer.name("sessionTimeout")
    nullableIntAdapter.toJson(writer, value_.sessionTimeout)
    writer.endObject()
  }
}
