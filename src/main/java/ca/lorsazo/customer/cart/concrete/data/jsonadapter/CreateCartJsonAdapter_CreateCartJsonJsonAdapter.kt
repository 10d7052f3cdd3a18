/*
 * Reads and writes CreateCartJson one field at a time with a Moshi JsonReader and JsonWriter. The
 * options table gives each JSON name a fixed index. fromJson matches each incoming name to that
 * index, hands the value to a typed adapter taken from the Moshi instance at construction, and
 * skips names it does not know. Only type and lineItems are required: a null value for either
 * fails as soon as it is read, and a missing key fails after the whole object has been read.
 * toJson writes all nine names in one fixed order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateCartJsonAdapter_CreateCartJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateCartJsonAdapter.CreateCartJson>() {
  /**
   * The position of each name here is the index matched in fromJson's when, so "lineItems" is 7
   * and "referralCode" is 8. Reordering this list without also changing those branches sends
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId", "restaurantId",
      "type", "accuracy", "latitude", "longitude", "requestedTime", "lineItems", "referralCode")

  /**
   * One adapter serves all four nullable string fields: customerId, restaurantId, accuracy and
   * referralCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerId")

  /**
   * type is declared non-null, but fromJson still checks this adapter's result for null and throws
   * unexpectedNull if it gets one.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * javaObjectType asks for the boxed Double, which is what lets latitude and longitude hold null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "requestedTime")

  /**
   * Builds the parameterized List<CartItemJson> type so that Moshi can resolve an adapter for the
   * element class.
   */
  private val listOfCartItemJsonAdapter:
      JsonAdapter<List<CartItemJsonAdapter.CartItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartItemJsonAdapter.CartItemJson::class.java), emptySet(), "lineItems")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"CreateCartJsonAdapter.CreateCartJson"})"

  public override fun fromJson(reader: JsonReader): CreateCartJsonAdapter.CreateCartJson? {
    // Every field starts as null so that a required key that never appears can be detected after
    // the loop. If a name appears twice, the later value overwrites the earlier one.
    var customerId: String? = null
    var restaurantId: String? = null
    var type: String? = null
    var accuracy: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var requestedTime: Long? = null
    var lineItems: List<CartItemJsonAdapter.CartItemJson>? = null
    var referralCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed as well as the name, otherwise the next loop pass would
          // read that value as if it were a name.
          reader.skipValue()
        }
        0 -> customerId = nullableStringAdapter.fromJson(reader)
        1 -> restaurantId = nullableStringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        3 -> accuracy = nullableStringAdapter.fromJson(reader)
        4 -> latitude = nullableDoubleAdapter.fromJson(reader)
        5 -> longitude = nullableDoubleAdapter.fromJson(reader)
        6 -> requestedTime = nullableLongAdapter.fromJson(reader)
        7 -> lineItems = listOfCartItemJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lineItems", "lineItems", reader)
        8 -> referralCode = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The required fields are checked only here, after endObject. For example, {"lineItems": []}
    // reads fine through the loop and then fails with missingProperty for type.
    return CreateCartJsonAdapter.CreateCartJson(
        customerId = customerId,
        restaurantId = restaurantId,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        accuracy = accuracy,
        latitude = latitude,
        longitude = longitude,
        requestedTime = requestedTime,
        lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
        referralCode = referralCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateCartJsonAdapter.CreateCartJson?) {
    // A null value is refused; callers that need to write null must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written even when their values are null.
    writer.beginObject()
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.name("restaurantId")
    nullableStringAdapter.toJson(writer, value_.restaurantId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("accuracy")
    nullableStringAdapter.toJson(writer, value_.accuracy)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("requestedTime")
    nullableLongAdapter.toJson(writer, value_.requestedTime)
    writer.name("lineItems")
    listOfCartItemJsonAdapter.toJson(writer, value_.lineItems)
    writer.name("referralCode")
    nullableStringAdapter.toJson(writer, value_.referralCode)
    writer.endObject()
  }
}
