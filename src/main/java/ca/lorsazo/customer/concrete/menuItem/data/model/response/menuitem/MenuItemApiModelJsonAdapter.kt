/*
 * Converts MenuItemApiModel to and from JSON through Moshi. Reading makes one pass over the
 * object's keys and routes each known key, by its index in a fixed name table, to a boolean,
 * string, nullable-string or int adapter. Values collect in nullable locals, and the item is built
 * only after the object closes, so eight of the nine keys must be present and non-null. Writing
 * emits the keys in table order, with imageUrl passed through the nullable adapter.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuItemApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuItemApiModel>() {
  /**
   * Order fixes the branch indices in fromJson: for example imageUrl is 3 and subtotal is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "description", "id",
      "imageUrl", "name", "searchable", "showOfferTag", "showPopularTag", "subtotal")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Resolved for the same String type as stringAdapter; the difference is in fromJson, where a
   * null from this adapter is stored instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * The subtotal must be a JSON integer; a non-integer number makes the reader throw while this
   * adapter reads it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "subtotal")

  override fun toString(): String = "GeneratedJsonAdapter(MenuItemApiModel)"

  override fun fromJson(reader: JsonReader): MenuItemApiModel {
    var available: Boolean? = null
    var description: String? = null
    var id: String? = null
    // Stays null both when the key is absent and when its value is null, and both cases yield the
    // same model.
    var imageUrl: String? = null
    var name: String? = null
    var searchable: Boolean? = null
    var showOfferTag: Boolean? = null
    var showPopularTag: Boolean? = null
    var subtotal: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required key throws unexpectedNull as soon as its value is JSON null, and the error
        // names the field and the reader's path.
        0 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "available", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check because imageUrl is the only optional property.
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> searchable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchable",
            "searchable", reader)
        6 -> showOfferTag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOfferTag",
            "showOfferTag", reader)
        7 -> showPopularTag = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showPopularTag", "showPopularTag", reader)
        8 -> subtotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next key, so extra fields from the
          // server are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys surface here as missingProperty: for example, an item without a
    // subtotal key fails even when every other field is valid. For a repeated key, the last value
    // wins.
    return MenuItemApiModel(
        available = available ?: throw Util.missingProperty("available", "available", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        searchable = searchable ?: throw Util.missingProperty("searchable", "searchable", reader),
        showOfferTag = showOfferTag ?: throw Util.missingProperty("showOfferTag", "showOfferTag",
            reader),
        showPopularTag = showPopularTag ?: throw Util.missingProperty("showPopularTag",
            "showPopularTag", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemApiModel?) {
    // Only non-null values can be written; wrap this adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    // With a writer that does not serialize nulls, a null imageUrl drops the key entirely, and
    // fromJson reads that back as null.
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("searchable")
    booleanAdapter.toJson(writer, value_.searchable)
    writer.name("showOfferTag")
    booleanAdapter.toJson(writer, value_.showOfferTag)
    writer.name("showPopularTag")
    booleanAdapter.toJson(writer, value_.showPopularTag)
    writer.name("subtotal")
    intAdapter.toJson(writer, value_.subtotal)
    writer.endObject()
  }
}
