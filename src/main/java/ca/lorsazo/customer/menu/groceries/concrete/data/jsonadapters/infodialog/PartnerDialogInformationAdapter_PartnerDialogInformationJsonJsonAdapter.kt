/*
 * Reads and writes PartnerDialogInformationJson as a JSON object whose only recognised key is
 * infoCells, handing the array to a list adapter that Moshi provides for the cell type. Reading
 * holds the field in a local, skips unknown keys, and builds the object only after the closing
 * brace, so that a missing key can still be reported.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

public class PartnerDialogInformationAdapter_PartnerDialogInformationJsonJsonAdapter(moshi:
    Moshi) : JsonAdapter<PartnerDialogInformationAdapter.PartnerDialogInformationJson>() {
  /**
   * selectName returns 0 for infoCells and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoCells")

  private val listOfPartnerDialogInformationCellJsonAdapter:
      JsonAdapter<List<PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson::class.java), emptySet(), "infoCells")

  override fun toString(): String = "GeneratedJsonAdapter(PartnerDialogInformationAdapter.PartnerDialogInformationJson)"

  public override fun fromJson(reader: JsonReader): PartnerDialogInformationAdapter.PartnerDialogInformationJson {
    var infoCells: List<PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If infoCells appears more than once, the later list overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null array is rejected here; an absent key is checked separately below.
        0 -> infoCells = listOfPartnerDialogInformationCellJsonAdapter.fromJson(reader) ?:
            throw `Util`.unexpectedNull("infoCells", "infoCells", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {} this throws a missing-property error naming infoCells.
    return PartnerDialogInformationAdapter.PartnerDialogInformationJson(
        infoCells = infoCells ?: throw `Util`.missingProperty("infoCells", "infoCells", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PartnerDialogInformationAdapter.PartnerDialogInformationJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("infoCells")
    listOfPartnerDialogInformationCellJsonAdapter.toJson(writer, value.infoCells)
    writer.endObject()
  }
}
