/*
 * Reads and writes CustomerNotificationAction as a JSON object with the single optional key
 * acknowledgeAction. The value is delegated to a CustomerNotificationStatus adapter, which is
 * obtained from Moshi at construction. fromJson skips every other key, and toJson refuses a null
 * object.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotificationStatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerNotificationActionJsonAdapter(moshi: Moshi) :
  JsonAdapter<CustomerNotificationAction?>() {
  /**
   * The only key is at index 0, which matches branch 0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acknowledgeAction")

  private val nullableCustomerNotificationStatusAdapter: JsonAdapter<CustomerNotificationStatus?>
      = moshi.adapter(CustomerNotificationStatus::class.java, emptySet(), "acknowledgeAction")

  override fun toString(): String = "GeneratedJsonAdapter(CustomerNotificationAction)"

  override fun fromJson(reader: JsonReader): CustomerNotificationAction {
      var acknowledgeAction: CustomerNotificationStatus? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            acknowledgeAction = nullableCustomerNotificationStatusAdapter.fromJson(reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the unknown name and its value must be consumed, or the next selectName would
            // read a value as a key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // The field is null when the key is missing or explicitly null, and a repeated key keeps its
      // last value.
      return CustomerNotificationAction(acknowledgeAction)
  }

  override fun toJson(writer: JsonWriter, value: CustomerNotificationAction?) {
      // Wrapping with nullSafe() is what lets a null object be written.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("acknowledgeAction")
      nullableCustomerNotificationStatusAdapter.toJson(writer, value.acknowledgeAction)
      writer.endObject()
  }
}
