/*
 * Reads and writes the nullable carousel DTO as a JSON object, delegating each field to a Moshi
 * adapter that is built once in the constructor. Reading matches each key against a prebuilt
 * options table, keeps each value in a local, skips unknown keys and builds the DTO at the end.
 * Writing emits the eight keys in a fixed order. The sibling adapter object turns this DTO into
 * the non-null model and back.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CategoriesCarouselItemDtoJsonAdapter_CategoriesCarouselItemDtoJsonJsonAdapter
public constructor(moshi: Moshi) :
    JsonAdapter<CategoriesCarouselItemDtoJsonAdapter.CategoriesCarouselItemDtoJson>
    () {
  // The order here must match the when branches in fromJson: selectName returns the index of the
  // matched name, or -1 for any other key.
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "carouselId",
      "pinnedPosition", "name", "openRestaurants", "closedRestaurants", "navigateToCatalog",
      "renderAsTemplate")

  // The last argument names the field in Moshi's error messages; imageUrl and carouselId share
  // this adapter, just as the two flags share the boolean one.
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

  // javaObjectType asks for the boxed Integer, so a JSON null can be read and written.
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "pinnedPosition")

  private val nullableLocalizedNameAdapter: JsonAdapter<LocalizedName?> =
      moshi.adapter<LocalizedName?>(LocalizedName::class.java, emptySet(), "name")

  // Types.newParameterizedType builds List<RestaurantSummary> at runtime because a class literal
  // cannot carry the element type; both restaurant lists use this adapter.
  private val nullableListOfRestaurantSummaryAdapter: JsonAdapter<List<RestaurantSummary>?> =
      moshi.adapter<List<RestaurantSummary>?>(Types.newParameterizedType(List::class.java,
      RestaurantSummary::class.java), emptySet(), "openRestaurants")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "navigateToCatalog")

  public override fun toString(): String = "GeneratedJsonAdapter(CategoriesCarouselItemDtoJsonAdapter.CategoriesCarouselItemDtoJson)"

  public override fun fromJson(reader: JsonReader):
      CategoriesCarouselItemDtoJsonAdapter.CategoriesCarouselItemDtoJson {
    // Each local starts as null, so a key absent from the JSON reaches the DTO as null, and a key
    // that appears twice keeps its last value.
    var imageUrl: String? = null
    var carouselId: String? = null
    var pinnedPosition: Int? = null
    var name: LocalizedName? = null
    var openRestaurants: List<RestaurantSummary>? = null
    var closedRestaurants: List<RestaurantSummary>? = null
    var navigateToCatalog: Boolean? = null
    var renderAsTemplate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch decodes one value with its field's nullable adapter, so a JSON null yields
      // null instead of an error. For an unknown key, both skipName and skipValue are needed:
      // together they step past the key and its whole value, including nested objects or arrays,
      // so the next selectName lands on a name.
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> carouselId = nullableStringAdapter.fromJson(reader)
        2 -> pinnedPosition = nullableIntAdapter.fromJson(reader)
        3 -> name = nullableLocalizedNameAdapter.fromJson(reader)
        4 -> openRestaurants = nullableListOfRestaurantSummaryAdapter.fromJson(reader)
        5 -> closedRestaurants = nullableListOfRestaurantSummaryAdapter.fromJson(reader)
        6 -> navigateToCatalog = nullableBooleanAdapter.fromJson(reader)
        7 -> renderAsTemplate = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required here, so missing keys cannot fail construction; defaults are applied
    // later by the DTO adapter's fromJson.
    return CategoriesCarouselItemDtoJsonAdapter.CategoriesCarouselItemDtoJson(imageUrl, carouselId,
        pinnedPosition, name, openRestaurants, closedRestaurants, navigateToCatalog,
        renderAsTemplate)
  }

  public override fun toJson(writer: JsonWriter,
      value_: CategoriesCarouselItemDtoJsonAdapter.CategoriesCarouselItemDtoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. A null field is still handed to its
    // adapter, and whether that key appears in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("carouselId")
    nullableStringAdapter.toJson(writer, value_.carouselId)
    writer.name("pinnedPosition")
    nullableIntAdapter.toJson(writer, value_.pinnedPosition)
    writer.name("name")
    nullableLocalizedNameAdapter.toJson(writer, value_.name)
    writer.name("openRestaurants")
    nullableListOfRestaurantSummaryAdapter.toJson(writer, value_.openRestaurants)
    writer.name("closedRestaurants")
    nullableListOfRestaurantSummaryAdapter.toJson(writer, value_.closedRestaurants)
    writer.name("navigateToCatalog")
    nullableBooleanAdapter.toJson(writer, value_.navigateToCatalog)
    writer.name("renderAsTemplate")
    nullableBooleanAdapter.toJson(writer, value_.renderAsTemplate)
    writer.endObject()
  }
}
