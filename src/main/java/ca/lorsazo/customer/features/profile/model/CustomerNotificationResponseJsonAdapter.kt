/*
 * Moshi adapter for CustomerNotificationResponse. Unlike the CustomerNotificationJson adapter, it
 * never throws for a missing or null field. If entries is absent or is JSON null, it stays null.
 * Unknown names are skipped. Each list element is parsed by whatever adapter the Moshi instance
 * holds for CustomerNotification.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CustomerNotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerNotificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entries")

  /**
   * The element adapter is looked up from Moshi, so how notifications are converted depends on the
   * adapters registered there.
   */
  private val nullableListOfCustomerNotificationAdapter: JsonAdapter<List<CustomerNotification>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerNotification::class.java),
      emptySet(), "entries")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CustomerNotificationResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): CustomerNotificationResponse {
    var entries: List<CustomerNotification>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted here without any check.
        0 -> entries = nullableListOfCustomerNotificationAdapter.fromJson(reader)
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping both the name and the value lets extra server fields pass without error.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return CustomerNotificationResponse(
        entries = entries
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerNotificationResponse?) {
    // A null response object must be handled through nullSafe() rather than here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    nullableListOfCustomerNotificationAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
