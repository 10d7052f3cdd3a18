/*
 * Reads and writes UserAddressJson as a JSON object with eleven named members: ten strings and one
 * boolean. fromJson walks the object once and stores each recognised member in a nullable local.
 * After the object is closed, it rejects any member that never appeared. toJson writes the same
 * names in the same order, so fromJson can read back its output.
 */
package ca.lorsazo.customer.features.address.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAddressJsonAdapter_UserAddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddressJsonAdapter.UserAddressJson>() {
  /**
   * The order of names fixes the index that selectName returns, so 0 is id and 10 is
   * useLatLongAddress. The when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address1", "city",
      "province", "postalCode", "specialInstructions", "address", "latitude", "longitude",
      "accuracy", "useLatLongAddress")

  /**
   * This one String adapter is shared by all ten string members.
   */
  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "id")

  /**
   * javaPrimitiveType gives the primitive boolean class, so this adapter expects a JSON true or
   * false literal rather than a string.
   */
  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(kotlin.Boolean::class.javaPrimitiveType!!, emptySet(), "useLatLongAddress")

  override fun fromJson(reader: JsonReader): UserAddressJsonAdapter.UserAddressJson {
    // Every local starts as null, so a value still null after the loop means the member was absent
    // from the object.
    var id: kotlin.String? = null
    var address1: kotlin.String? = null
    var city: kotlin.String? = null
    var province: kotlin.String? = null
    var postalCode: kotlin.String? = null
    var specialInstructions: kotlin.String? = null
    var address: kotlin.String? = null
    var latitude: kotlin.String? = null
    var longitude: kotlin.String? = null
    var accuracy: kotlin.String? = null
    var useLatLongAddress: kotlin.Boolean? = null
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a name not listed
      // there.
      when (reader.selectName(options)) {
        // An explicit JSON null for a member raises the error built by Util.unexpectedNull instead
        // of being stored. Because of this, null in these locals only ever means "not seen".
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
            "address1", reader)

        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)

        3 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "province", reader)

        4 -> postalCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postalCode", "postalCode", reader)

        5 -> specialInstructions = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("specialInstructions", "specialInstructions", reader)

        6 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)

        7 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)

        8 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)

        9 -> accuracy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
            "accuracy", reader)

        // The boolean member follows the same rule, so null is rejected and only true or false is
        // accepted.
        10 -> useLatLongAddress = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("useLatLongAddress", "useLatLongAddress", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are skipped together with their whole value, including nested objects
          // or arrays, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // The object is closed before validation, so missing members are reported only after the whole
    // object has been consumed.
    reader.endObject()
    // Any member never seen throws through Util.missingProperty; an object lacking only "latitude"
    // still fails.
    return UserAddressJsonAdapter.UserAddressJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        province = province ?: throw Util.missingProperty("province", "province", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        specialInstructions = specialInstructions ?: throw
            Util.missingProperty("specialInstructions", "specialInstructions", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        useLatLongAddress = useLatLongAddress ?: throw Util.missingProperty("useLatLongAddress", "useLatLongAddress", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: UserAddressJsonAdapter.UserAddressJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in the same order and under the same names as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("specialInstructions")
    stringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    stringAdapter.toJson(writer, value_.accuracy)
    writer.name("useLatLongAddress")
    // The boolean is written as a JSON literal, while latitude and longitude stay strings exactly
    // as stored.
    booleanAdapter.toJson(writer, value_.useLatLongAddress)
    writer.endObject()
  }

  /**
   * The 60 is only the builder's starting capacity; the returned text is fixed.
   */
  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("UserAddressJsonAdapter.UserAddressJson").append(')') }
}
