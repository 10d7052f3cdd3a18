/*
 * Reads and writes PartnerDialogInformationCellJson as an object with the keys title, description
 * and badge. Both strings go through one shared String adapter, and the badge goes through an
 * adapter Moshi resolves for the sealed badge base class. Reading keeps each field in a nullable
 * local, skips unknown keys together with their values, and checks the required fields once the
 * object is closed. Writing always emits the three names in a fixed order.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PartnerDialogInformationCellAdapter_PartnerDialogInformationCellJsonJsonAdapter(moshi:
    Moshi) : JsonAdapter<PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson>() {
  /**
   * Option indices 0, 1 and 2 match the branch numbers in fromJson, so reordering these names
   * means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "badge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullablePartnerDialogInformationCellBadgeJsonAdapter:
      JsonAdapter<PartnerDialogInformationCellBadgeJson?> =
      moshi.adapter(PartnerDialogInformationCellBadgeJson::class.java, emptySet(), "badge")

  override fun toString(): String = "GeneratedJsonAdapter(PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson)"

  public override fun fromJson(reader: JsonReader): PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson {
    var title: String? = null
    var description: String? = null
    var badge: PartnerDialogInformationCellBadgeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw `Util`.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw `Util`.unexpectedNull("description",
            "description", reader)
        // Unlike title and description, a JSON null badge is accepted and leaves badge null.
        2 -> badge = nullablePartnerDialogInformationCellBadgeJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","description":"B","extra":1} gives title A, description B and badge
    // null. Leaving out description throws a missing-property error.
    return PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson(
        title = title ?: throw `Util`.missingProperty("title", "title", reader),
        description = description ?: throw `Util`.missingProperty("description", "description",
            reader),
        badge = badge
    )
  }

  public override fun toJson(writer: JsonWriter, value: PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("badge")
    nullablePartnerDialogInformationCellBadgeJsonAdapter.toJson(writer, value.badge)
    writer.endObject()
  }
}
