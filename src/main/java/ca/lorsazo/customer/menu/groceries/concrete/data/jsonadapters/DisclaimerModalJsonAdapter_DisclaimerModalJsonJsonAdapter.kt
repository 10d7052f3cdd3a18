/*
 * Reads and writes a DisclaimerModalJson as a JSON object with the keys "text" and "disclaimers".
 * The text goes through a nullable String adapter. The list goes through an adapter that Moshi
 * builds for List<Disclaimer>, so each element is converted by whichever Disclaimer adapter Moshi
 * holds. fromJson accepts the keys in any order, skips other keys and leaves absent ones null.
 * toJson writes both names.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Disclaimer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DisclaimerModalJsonAdapter_DisclaimerModalJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisclaimerModalJsonAdapter.DisclaimerModalJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "disclaimers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure, so Moshi can choose an adapter for each Disclaimer element.
   */
  private val nullableListOfDisclaimerAdapter: JsonAdapter<List<Disclaimer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Disclaimer::class.java), emptySet(),
      "disclaimers")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "DisclaimerModalJsonAdapter.DisclaimerModalJson" + ")"

  public override fun fromJson(reader: JsonReader):
      DisclaimerModalJsonAdapter.DisclaimerModalJson {
    var text: String? = null
    var disclaimers: List<Disclaimer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> disclaimers = nullableListOfDisclaimerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisclaimerModalJsonAdapter.DisclaimerModalJson(
        text = text,
        disclaimers = disclaimers
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DisclaimerModalJsonAdapter.DisclaimerModalJson?) {
    // The check runs before beginObject, so a null input fails without emitting a partial object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("disclaimers")
    nullableListOfDisclaimerAdapter.toJson(writer, value_.disclaimers)
    writer.endObject()
  }
}
