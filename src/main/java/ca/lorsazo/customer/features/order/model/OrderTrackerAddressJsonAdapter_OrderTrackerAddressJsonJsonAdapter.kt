/*
 * Converts a seven-field address JSON object to and from OrderTrackerAddressJson using Moshi.
 * fromJson matches each key against a fixed options table and reads every value through one shared
 * String adapter. It collects the values in locals and builds the object only after the closing
 * brace. toJson writes the same seven keys in a fixed order. Both directions require every field
 * to be present and non-null.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderTrackerAddressJsonAdapter_OrderTrackerAddressJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 6 in fromJson must
   * follow this exact order. A new key has to be added here and also get a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "province", "phone", "taxZoneId",
      "country", "email")

  /**
   * One String adapter is shared by all seven fields, since they are all plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  public override fun toString(): String =
      buildString(76) {
    append("GeneratedJsonAdapter(")
    append("OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson {
    // Each local stays null until its key appears. If a key appears twice, the later value
    // overwrites the earlier one.
    var address: String? = null
    var city: String? = null
    var province: String? = null
    var phone: String? = null
    var taxZoneId: String? = null
    var country: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right here with unexpectedNull, while an absent key is
        // caught only after endObject. For example, {"address":null} throws at this point, but {}
        // gets through the loop and then throws missingProperty for address.
        0 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "province", reader)
        3 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        4 -> taxZoneId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxZoneId", "taxZoneId", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        6 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the key, so skipValue discards the whole value, nested
          // objects included.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before building the object leaves the reader positioned after
    // this object for the caller.
    reader.endObject()
    // Missing keys are checked in argument order, so when several keys are absent the error names
    // the first one in this list.
    return OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        province = province ?: throw Util.missingProperty("province", "province", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        taxZoneId = taxZoneId ?: throw Util.missingProperty("taxZoneId", "taxZoneId", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson?) {
    // This adapter does not accept null. Callers that need null values must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, though reading does not depend on key order.
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("taxZoneId")
    stringAdapter.toJson(writer, value_.taxZoneId)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
