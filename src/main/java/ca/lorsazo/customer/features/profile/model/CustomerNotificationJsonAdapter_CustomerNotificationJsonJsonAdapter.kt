/*
 * Moshi adapter that reads and writes CustomerNotificationJson field by field. Reading matches
 * names against a fixed option list, skips unknown names, and rejects a JSON null for any field as
 * it is read. After the object closes, it rejects any field that never appeared. Writing always
 * emits id, typeToken and data, in that order.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.features.profile.model.CustomerNotificationJsonAdapter.CustomerNotificationJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CustomerNotificationJsonAdapter_CustomerNotificationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerNotificationJson>() {
  /**
   * selectName returns the index in this list: 0 for id, 1 for typeToken, 2 for data, and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typeToken", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

   /**
    * With Any as the value type, Moshi's standard adapter turns JSON numbers into Double, lists
    * into List and objects into Map.
    */
   private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("CustomerNotificationJsonAdapter.CustomerNotificationJson").append(')')
    }

  public override fun fromJson(reader: JsonReader): CustomerNotificationJson {
    var id: String? = null
    var typeToken: String? = null
      var data_: Map<String, Any>? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, while an absent key is caught only after the loop; if a
        // key repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> typeToken =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeToken", "typeToken",
            reader)
          2 -> data_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Each field left null means its key never appeared, so missingProperty is thrown for it.
    return CustomerNotificationJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        typeToken = typeToken ?: throw Util.missingProperty("typeToken", "typeToken", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerNotificationJson?) {
    // A null value is not written as JSON null here; callers must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("typeToken")
    stringAdapter.toJson(writer, value_.typeToken)
    writer.name("data")
    mapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
