/*
 * Converts OrderDetailsJsonAdapter.OrderDetailsJson to and from a JSON object through Moshi's
 * streaming JsonReader and JsonWriter. Three adapters are looked up once at construction: one
 * shared by the eight non-null strings, one for the two coordinates and a nullable one for
 * specialInstructions. fromJson collects each recognised key into a nullable local, skips unknown
 * keys and builds the object after the closing brace. Every field except specialInstructions must
 * be present and non-null. toJson writes all eleven keys in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDetailsJsonAdapter_OrderDetailsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailsJsonAdapter.OrderDetailsJson>() {
  /**
   * selectName returns the key's index in this list, so adding, removing or reordering names means
   * renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId", "name",
      "phoneNumber", "email", "streetAddress1", "city", "province", "latitude", "longitude",
      "specialInstructions", "accuracy")

  /**
   * This one adapter serves every non-null String field, so the property name passed here only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerId")

  /**
   * The primitive double adapter never yields null for a valid number, which is why nulls are
   * caught by the elvis checks below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "specialInstructions")

  public override fun toString(): String
      = "GeneratedJsonAdapter(${"OrderDetailsJsonAdapter.OrderDetailsJson"})"

  public override fun fromJson(reader: JsonReader):
      OrderDetailsJsonAdapter.OrderDetailsJson {
    // Each local stays null until its key is read, which is how a missing key is told apart later;
    // a repeated key overwrites the earlier value.
    var customerId: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var streetAddress1: String? = null
    var city: String? = null
    var province: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var specialInstructions: String? = null
    var accuracy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null on a required key throws here with the JSON path, before the rest of
        // the object is read.
        0 -> customerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerId", "customerId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        3 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        4 -> streetAddress1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streetAddress1", "streetAddress1", reader)
        5 -> city = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("city", "city", reader)
        6 -> province = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("province", "province", reader)
        7 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        8 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        // No null check here, so an absent key and a JSON null both give specialInstructions =
        // null.
        9 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        10 -> accuracy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, nested objects included, are consumed so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only once the object is closed; a payload lacking "accuracy"
    // parses every other field and then fails with a missing-property error.
    return OrderDetailsJsonAdapter.OrderDetailsJson(
        customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        streetAddress1 = streetAddress1 ?: throw Util.missingProperty("streetAddress1",
            "streetAddress1", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        province = province ?: throw Util.missingProperty("province", "province", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        specialInstructions = specialInstructions,
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDetailsJsonAdapter.OrderDetailsJson?) {
    // A nullable value must be handled by a nullSafe wrapper, because this method writes only a
    // full object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("streetAddress1")
    stringAdapter.toJson(writer, value_.streetAddress1)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    // With a null value, whether the key appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("accuracy")
    stringAdapter.toJson(writer, value_.accuracy)
    writer.endObject()
  }
}
