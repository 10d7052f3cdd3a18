/*
 * Reads and writes DeliveryOptionsHeaderJson as a JSON object with four required string keys, all
 * handled by one shared String adapter. fromJson walks the object once. It stores each recognised
 * key's value in a nullable local and skips any other key together with its value. After the
 * closing brace it checks that all four were seen, then builds the object. toJson emits the four
 * keys in declaration order and throws for a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Code written by Moshi's code generator.
internal class DeliveryOptionsHeaderAdapter_DeliveryOptionsHeaderJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryOptionsHeaderAdapter.DeliveryOptionsHeaderJson>() {
  /**
   * Positions here are the selectName results matched in fromJson: title is 0, subtitle 1,
   * insideInput 2 and belowInput 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "insideInput", "belowInput")

  /**
   * One String adapter, obtained with no qualifier annotations, serves all four keys in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String =
      "GeneratedJsonAdapter(DeliveryOptionsHeaderAdapter.DeliveryOptionsHeaderJson)"

  override fun fromJson(reader: JsonReader): DeliveryOptionsHeaderAdapter.DeliveryOptionsHeaderJson {
    var title: String? = null
    var subtitle: String? = null
    var insideInput: String? = null
    var belowInput: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order, and a repeated key keeps its last value, but an explicit
        // null throws at once.
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> subtitle = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'subtitle' was null at ${reader.path}")
        2 -> insideInput = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'insideInput' was null at ${reader.path}")
        3 -> belowInput = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'belowInput' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals are checked for presence only here, so an object lacking any one of the four keys
    // fails even when the others parsed.
    return DeliveryOptionsHeaderAdapter.DeliveryOptionsHeaderJson(
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        subtitle = subtitle ?: throw
            JsonDataException("Required property 'subtitle' missing at ${reader.path}"),
        insideInput = insideInput ?: throw
            JsonDataException("Required property 'insideInput' missing at ${reader.path}"),
        belowInput = belowInput ?: throw
            JsonDataException("Required property 'belowInput' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value: DeliveryOptionsHeaderAdapter.DeliveryOptionsHeaderJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("insideInput")
    stringAdapter.toJson(writer, value.insideInput)
    writer.name("belowInput")
    stringAdapter.toJson(writer, value.belowInput)
    writer.endObject()
  }
}
