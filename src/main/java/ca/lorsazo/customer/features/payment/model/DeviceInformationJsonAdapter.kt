/*
 * Reads and writes DeviceInformation as a JSON object keyed by its five property names. fromJson
 * gathers each known key into a local nullable variable, skips unknown keys, and builds the object
 * only after the closing brace, so absent required keys are reported at the end. The four required
 * strings share one String adapter and reject JSON null. deviceId uses a nullable adapter and may
 * be absent or null. toJson writes the five keys in declaration order and passes deviceId through
 * even when it is null.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInformation>() {
  /**
   * The position of each name is the index selectName returns, from deviceType at 0 to deviceId at
   * 4, and it must stay in step with the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("deviceType", "deviceModel", "appVersion", "deviceOS", "deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "deviceId")

  public override fun toString(): String = "GeneratedJsonAdapter(${"DeviceInformation"})"

  public override fun fromJson(reader: JsonReader): DeviceInformation {
    var deviceType: String? = null
    var deviceModel: String? = null
    var appVersion: String? = null
    var deviceOS: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
                "deviceType", reader)
        }
        1 -> {
            deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel",
                "deviceModel", reader)
        }
        2 -> {
            appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
                "appVersion", reader)
        }
        3 -> {
            deviceOS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceOS",
                "deviceOS", reader)
        }
        // There is no null check here, so an explicit JSON null and a missing key both leave
        // deviceId null.
        4 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceInformation(
        deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
        deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel",
            reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        deviceOS = deviceOS ?: throw Util.missingProperty("deviceOS", "deviceOS", reader),
        deviceId = deviceId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceInformation?) {
    // A null instance is refused rather than written as JSON null, so nullable values need the
    // nullSafe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("deviceOS")
    stringAdapter.toJson(writer, value_.deviceOS)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
