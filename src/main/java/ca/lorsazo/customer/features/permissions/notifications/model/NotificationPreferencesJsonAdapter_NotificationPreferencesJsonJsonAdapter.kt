/*
 * Reads and writes NotificationPreferencesJson as a JSON object with two fields, delegating each
 * value to Moshi's boolean or string adapter. fromJson matches field names against a fixed options
 * table, skips unknown fields, and throws on an explicit null or on a field absent by the end of
 * the object. toJson rejects a null value and always writes both fields in the same order.
 */
package ca.lorsazo.customer.features.permissions.notifications.model

import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferencesJsonAdapter.NotificationPreferencesJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPreferencesJsonAdapter_NotificationPreferencesJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationPreferencesJson>() {

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(").append("NotificationPreferencesJsonAdapter.NotificationPreferencesJson").append(")")
        }

    /**
     * Index order here is the contract for the when in fromJson: 0 is receivePushMarketing, 1 is
     * receiveOrderUpdates; reordering these names would swap the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("receivePushMarketing", "receiveOrderUpdates")

    /**
     * Requests the primitive boolean type, so the field maps to a plain JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "receivePushMarketing"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "receiveOrderUpdates")

    override fun fromJson(reader: JsonReader): NotificationPreferencesJson {
        // Null means "not seen yet"; if a name appears twice, the later value overwrites the
        // earlier one.
        var receivePushMarketing: Boolean? = null
        var receiveOrderUpdates: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"receivePushMarketing":true,"receiveOrderUpdates":"SMS","x":1} this yields 0,
            // 1, then -1, giving true and "SMS" with "x" dropped.
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than being treated as missing.
                0 -> receivePushMarketing =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "receivePushMarketing",
                            "receivePushMarketing", reader
                        )

                1 -> receiveOrderUpdates =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "receiveOrderUpdates",
                            "receiveOrderUpdates", reader
                        )

                -1 -> {
                    // An unmatched name must be skipped along with its value, or the reader would
                    // be left positioned on the value.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        // Closes the object first, so missing fields are reported only after the whole object has
        // been read.
        reader.endObject()
        // Either field absent, e.g. {"receivePushMarketing":true}, throws here naming
        // receiveOrderUpdates.
        return NotificationPreferencesJson(
            receivePushMarketing = receivePushMarketing
                ?: throw Util.missingProperty(
                    "receivePushMarketing",
                    "receivePushMarketing", reader
                ),
            receiveOrderUpdates = receiveOrderUpdates
                ?: throw Util.missingProperty(
                    "receiveOrderUpdates",
                    "receiveOrderUpdates", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesJson?) {
        // Nullable input is refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, marketing opt-in first, as a single object.
        writer.beginObject()
        writer.name("receivePushMarketing")
        booleanAdapter.toJson(writer, value_.receivePushMarketing)
        writer.name("receiveOrderUpdates")
        stringAdapter.toJson(writer, value_.receiveOrderUpdates)
        writer.endObject()
    }
}
