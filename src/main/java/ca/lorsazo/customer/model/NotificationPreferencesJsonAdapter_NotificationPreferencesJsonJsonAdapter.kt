/*
 * Reads and writes NotificationPreferencesJson as a JSON object with two required, non-null
 * fields. Moshi builds it with a Moshi instance so it can borrow the Boolean and String adapters.
 * fromJson collects fields in any order, ignores unknown keys and checks for missing fields only
 * after the object closes; toJson always writes both fields in a fixed order.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.NotificationPreferencesJsonAdapter.NotificationPreferencesJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationPreferencesJsonAdapter_NotificationPreferencesJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationPreferencesJson>() {
    /**
     * The index of each name here is the number that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("receivePushMarketing",
            "receiveOrderUpdates")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "receivePushMarketing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "receiveOrderUpdates")

    override fun fromJson(reader: JsonReader): NotificationPreferencesJson {
        var receivePushMarketing: Boolean? = null
        var receiveOrderUpdates: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 for a known key, or -1 for any other key, without
            // consuming the unknown name.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, whereas an absent key is caught only by the
                // checks after endObject.
                0 -> receivePushMarketing = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'receivePushMarketing' was null at ${reader.path}")
                1 -> receiveOrderUpdates = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'receiveOrderUpdates' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here was never present, e.g. {"receivePushMarketing":true} fails on
        // receiveOrderUpdates.
        return NotificationPreferencesJson(
                receivePushMarketing = receivePushMarketing ?:
                        throw JsonDataException("Required property 'receivePushMarketing' missing at ${reader.path}"),
                receiveOrderUpdates = receiveOrderUpdates ?:
                        throw JsonDataException("Required property 'receiveOrderUpdates' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationPreferencesJson?) {
        if (value == null) {
            // Null is refused, so callers who need nullable output must use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receivePushMarketing")
        booleanAdapter.toJson(writer, value.receivePushMarketing)
        writer.name("receiveOrderUpdates")
        stringAdapter.toJson(writer, value.receiveOrderUpdates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationPreferencesJsonAdapter.NotificationPreferencesJson)"
}
