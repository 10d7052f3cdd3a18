/*
 * Writes DeviceInformation as a JSON object of five string keys and reads it back for Moshi. Four
 * fields are required and must be non-null strings, while deviceId may be null or absent. Delegate
 * adapters come from the Moshi instance once, at construction. Reading gathers keys in any order
 * into nullable locals and skips unknown keys, then validates the required fields only after the
 * object closes.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceInformationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInformation>() {
    /**
     * The positions of these keys set the selectName indexes, from 0 for deviceType through 4 for
     * deviceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "deviceType",
            "deviceModel",
            "appVersion",
            "deviceOS",
            "deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceType")

    /**
     * This is the same String lookup as stringAdapter, but typed nullable so that a JSON null for
     * deviceId passes through instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    override fun toJson(writer: JsonWriter, value: DeviceInformation?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("deviceOS")
        stringAdapter.toJson(writer, value.deviceOS)
        writer.name("deviceId")
        // A null deviceId is written as JSON null, or dropped together with its name when the
        // writer does not serialize nulls.
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceInformation)"

    override fun fromJson(reader: JsonReader): DeviceInformation {
        reader.beginObject()
        var deviceType: String? = null
        var deviceModel: String? = null
        var appVersion: String? = null
        var deviceOS: String? = null
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceType", "deviceType", reader)
                1 -> deviceModel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceModel", "deviceModel", reader)
                2 -> appVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "appVersion", "appVersion", reader)
                3 -> deviceOS = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceOS",
                        "deviceOS", reader)
                // There is no null check here, so both an explicit null and a missing key leave
                // deviceId null.
                4 -> deviceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, so that the next hasNext sees the following
                    // key rather than this value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never sent, so the matching missingProperty error
        // is thrown. The first missing field in this order is the one reported.
        return DeviceInformation(
                deviceType = deviceType ?: throw missingProperty("deviceType", "deviceType",
                        reader),
                deviceModel = deviceModel ?: throw missingProperty("deviceModel", "deviceModel",
                        reader),
                appVersion = appVersion ?: throw missingProperty("appVersion", "appVersion",
                        reader),
                deviceOS = deviceOS ?: throw missingProperty("deviceOS", "deviceOS", reader),
                deviceId = deviceId
        )
    }
}
