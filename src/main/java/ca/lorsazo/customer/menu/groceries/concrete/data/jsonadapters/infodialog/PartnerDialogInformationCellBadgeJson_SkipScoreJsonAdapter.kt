/*
 * Reads and writes the SkipScore badge as an object with type and value keys, using Moshi adapters
 * for PartnerDialogInformationCellBadgeType and String. Both fields are required: reading rejects
 * an explicit null and, once the object closes, an absent key. The type read from JSON is stored
 * as read and is not compared with SKIP_SCORE.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PartnerDialogInformationCellBadgeJson_SkipScoreJsonAdapter(moshi: Moshi) :
  JsonAdapter<PartnerDialogInformationCellBadgeJson.SkipScore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val partnerDialogInformationCellBadgeTypeAdapter:
      JsonAdapter<PartnerDialogInformationCellBadgeType> =
      moshi.adapter(PartnerDialogInformationCellBadgeType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String =
      "GeneratedJsonAdapter(PartnerDialogInformationCellBadgeJson.SkipScore)"

  public override fun fromJson(reader: JsonReader): PartnerDialogInformationCellBadgeJson.SkipScore {
    var type: PartnerDialogInformationCellBadgeType? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is type, 1 is value, and -1 is any other name, whose value is skipped whole,
      // nested objects included.
      when (reader.selectName(options)) {
        0 -> type = partnerDialogInformationCellBadgeTypeAdapter.fromJson(reader) ?:
            throw `Util`.unexpectedNull("type", "type", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw `Util`.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only "value" present throws a missing-property error for type, even
    // though SkipScore always has the same tag.
    return PartnerDialogInformationCellBadgeJson.SkipScore(
        type = type ?: throw `Util`.missingProperty("type", "type", reader),
        value = value_ ?: throw `Util`.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PartnerDialogInformationCellBadgeJson.SkipScore?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written in this order, and value is written as a JSON string.
    writer.beginObject()
    writer.name("type")
    partnerDialogInformationCellBadgeTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
