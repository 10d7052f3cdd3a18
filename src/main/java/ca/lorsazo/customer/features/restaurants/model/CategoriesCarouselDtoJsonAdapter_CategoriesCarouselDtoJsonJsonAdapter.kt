/*
 * Reads and writes the {"carousels": [...]} object as a CategoriesCarouselDtoJson. The key is
 * optional and may be null, so reading never throws for its absence, and turning null into an
 * empty list is left to the @FromJson converter. Each list element is read by the adapter Moshi
 * supplies for CategoriesCarouselItem.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselDtoJsonAdapter.CategoriesCarouselDtoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoriesCarouselDtoJsonAdapter_CategoriesCarouselDtoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesCarouselDtoJson>() {
  /**
   * There is only one known key, so selectName returns 0 for carousels and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carousels")

  private val nullableListOfCategoriesCarouselItemAdapter: JsonAdapter<List<CategoriesCarouselItem>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
      CategoriesCarouselItem::class.java), emptySet(), "carousels")

  override fun toString(): String = buildString(80) {
    append("GeneratedJsonAdapter(").append("CategoriesCarouselDtoJsonAdapter.CategoriesCarouselDtoJson").append(')') }

  override fun fromJson(reader: JsonReader): CategoriesCarouselDtoJson {
    var carousels: List<CategoriesCarouselItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and a missing key both leave carousels null, and no exception is
        // raised.
        0 -> carousels = nullableListOfCategoriesCarouselItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesCarouselDtoJson(
        carousels = carousels
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesCarouselDtoJson?) {
    // Null is refused here, and the nullable carousels field itself is passed on to the list
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carousels")
    nullableListOfCategoriesCarouselItemAdapter.toJson(writer, value_.carousels)
    writer.endObject()
  }
}
