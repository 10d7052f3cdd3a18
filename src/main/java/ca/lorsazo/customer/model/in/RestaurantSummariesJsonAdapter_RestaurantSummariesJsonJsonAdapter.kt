/*
 * Reads and writes RestaurantSummariesJson as a JSON object, delegating each property to an
 * adapter obtained once from the supplied Moshi in the constructor. fromJson walks the object in a
 * single pass: it matches names by index against a fixed options table, collects values into
 * locals and skips unknown names. Required properties are checked only after the object closes.
 * toJson writes all five names in a fixed order.
 */
package ca.lorsazo.customer.model.`in`

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.TopPlacement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RestaurantSummariesJsonAdapter_RestaurantSummariesJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestaurantSummariesJsonAdapter.RestaurantSummariesJson>() {
  /**
   * The index order of these names must match the when branches in fromJson, where 0 is
   * restaurants and 4 is topPlacement; reordering either one breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurants", "timezone",
      "hazardMessage", "invalidOrderTime", "topPlacement")

  private val listOfRestaurantSummaryAdapter: JsonAdapter<List<RestaurantSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantSummary::class.java),
      emptySet(), "restaurants")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  /**
   * This is the same String type as stringAdapter but typed nullable, so a JSON null is accepted
   * for hazardMessage instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hazardMessage")

  /**
   * javaObjectType asks for the boxed Boolean, so JSON null can be held for invalidOrderTime.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "invalidOrderTime")

  private val listOfTopPlacementAdapter: JsonAdapter<List<TopPlacement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopPlacement::class.java),
      emptySet(), "topPlacement")

  override fun fromJson(reader: JsonReader): RestaurantSummariesJsonAdapter.RestaurantSummariesJson
      {
    reader.beginObject()
    var restaurants: List<RestaurantSummary>? = null
    var timezone: String? = null
    var hazardMessage: String? = null
    var invalidOrderTime: Boolean? = null
    var topPlacement: List<TopPlacement>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once. An absent field is
        // reported separately after the loop.
        0 -> restaurants = listOfRestaurantSummaryAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'restaurants' was null at ${reader.path}")
        1 -> timezone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'timezone' was null at ${reader.path}")
        // Nulls are kept for this field and the next. Because each branch assigns, a key that
        // appears twice takes its later value.
        2 -> hazardMessage = nullableStringAdapter.fromJson(reader)
        3 -> invalidOrderTime = nullableBooleanAdapter.fromJson(reader)
        4 -> topPlacement = listOfTopPlacementAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'topPlacement' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"timezone":"UTC","topPlacement":[]} raises the missing 'restaurants' error
    // here, while absent optional fields simply stay null.
    return RestaurantSummariesJsonAdapter.RestaurantSummariesJson(
        restaurants = restaurants ?: throw JsonDataException("Required property 'restaurants' missing at ${reader.path}"),
        timezone = timezone ?: throw JsonDataException("Required property 'timezone' missing at ${reader.path}"),
        hazardMessage = hazardMessage,
        invalidOrderTime = invalidOrderTime,
        topPlacement = topPlacement ?: throw JsonDataException("Required property 'topPlacement' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value: RestaurantSummariesJsonAdapter.RestaurantSummariesJson?) {
    // A null top-level value is rejected rather than written as JSON null; nullSafe() wraps the
    // adapter to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurants")
    listOfRestaurantSummaryAdapter.toJson(writer, value.restaurants)
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("hazardMessage")
    // The name is written even when the value is null. The writer's serializeNulls setting decides
    // whether null is emitted or the pair is dropped.
    nullableStringAdapter.toJson(writer, value.hazardMessage)
    writer.name("invalidOrderTime")
    nullableBooleanAdapter.toJson(writer, value.invalidOrderTime)
    writer.name("topPlacement")
    listOfTopPlacementAdapter.toJson(writer, value.topPlacement)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RestaurantSummariesJsonAdapter.RestaurantSummariesJson)"
}
